// Stand-in for the code maker's annotation of the same name.
package com.e1c.annotations;

/**
 * The annotated element is never {@code null}.
 */
public @interface Nonnull {
}
