package com.e1c.chassis.gears.process;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

import java.util.function.Function;

import net.jcip.annotations.Immutable;

/**
 * Marked immutable, yet out() and err() hand back different stream data on each call. Call
 * started() before pid(), out() or err(), and completed() before either code() overload; otherwise
 * they throw IllegalStateException. The code(Function) overload lets the caller choose the
 * exception type E thrown when an error occurred. When started() is false, inProcessCause() is the
 * related place to look.
 */
@Immutable
public interface IRoutineResult {

    /**
     * Process is terminated by the system
     *
     * @return {@code true} if process is terminated
     */
    boolean completed();

    /**
     * Process is started successfully
     *
     * @return {@code true} if process is started
     * @see #inProcessCause()
     */
    boolean started();

    /**
     * Get process return code
     *
     * @return process return code
     * @throws IllegalStateException
     *             if process not terminated
     * @throws IRoutineException
     *             if process line exceptions
     */
    int code();

    /**
     * Get process return code
     *
     * @param exceptionCreator
     *            exception creator if an error occurred
     * @return process return code
     * @throws IllegalStateException
     *             if process not terminated
     * @throws E
     *             if an error occurred
     */
    <E extends Exception> int code(final Function<Throwable, E> exceptionCreator)
            throws E;

    /**
     * Obtains the native process id of the process associated with this IRoutine object. The lifetime
     * of a process is {@link #started()} to {@link #completed()}.
     * <p>
     * NOTE: The value returned by this method can be used to retrieve the handles of process windows,
     * allowing to free access methods of the native api.
     * <p>
     *
     * @return the native process id of the process
     * @throws IllegalStateException
     *             if process not started
     */
    long pid();

    /**
     * Returns out result stream. Different call returns different stream data, see "Race Constraints".
     * At the end of the stream will be raised IRoutineEndEvent or EOFException.
     *
     * @return out result stream.
     * @throws IllegalStateException
     *             if process not started
     * @see IRoutineEndEvent
     * @see IRoutine
     */
    @Nonnull
    IRoutineOut out();

    /**
     * Returns error result stream. Different call returns different stream data, see "Race Constraints".
     * @return error result stream.
     * @throws IllegalStateException
     *         if process not started
     * @see IRoutineEndEvent
     * @see IRoutine
     */
    @Nonnull
    IRoutineErr err();

    /**
     *
     * @return the cause of an exception that occurred during process running
     *         or {@code null} if no exception occurred
     */
    @Nullable
    Exception inProcessCause();
}
