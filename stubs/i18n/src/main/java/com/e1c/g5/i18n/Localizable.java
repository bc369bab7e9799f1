// Stand-in for the code maker's annotation of the same name.
package com.e1c.g5.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an interface of messages, to be created by {@link LocalizableFactory}.
 */
@Target(ElementType.TYPE)
public @interface Localizable {
}
