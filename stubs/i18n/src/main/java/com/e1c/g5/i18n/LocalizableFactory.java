// Stand-in for the code maker's factory of the same name: every message is its default string.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Creates the instances of {@link Localizable} interfaces.
 */
public final class LocalizableFactory {

    /**
     * Creates an instance of the messages interface, whose every method answers its
     * {@link DefaultString} text formatted with the call's arguments.
     *
     * @param <T>
     *            the messages interface type
     * @param messagesInterface
     *            the messages interface
     * @return the messages instance
     */
    public static <T> T create(final Class<T> messagesInterface) {
        return messagesInterface.cast(Proxy.newProxyInstance(messagesInterface.getClassLoader(),
                new Class<?>[] { messagesInterface },
                (proxy, method, args) -> MessageFormat.format(method.getAnnotation(DefaultString.class).value(),
                        args)));
    }

    /** Ctor */
    private LocalizableFactory() {
    }
}
