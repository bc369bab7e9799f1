// Stand-in for the code maker's annotation of the same name.
package com.e1c.g5.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The message text of a method of a {@link Localizable} interface, in {@link java.text.MessageFormat}
 * form.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DefaultString {

    /**
     * @return the message pattern
     */
    String value();
}
