package com.e1c.chassis.gears.base;

/**
 * A collection of checks of method arguments.
 */
public final class GearsPreconditions {

    /**
     * Ensures that a condition on the arguments of a method holds.
     *
     * @param expression
     *            the condition
     * @param errorMessage
     *            the message of the exception if the condition is {@code false}
     *
     * @throws IllegalArgumentException
     *             if {@code expression} is {@code false}
     */
    public static void checkArgument(final boolean expression, final String errorMessage) {
        // The message is used as given, with no formatting, so a null message gives an exception
        // whose message is null.
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /** Ctor */
    private GearsPreconditions() {
    }
}
