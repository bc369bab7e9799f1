// Stand-in for the code maker's annotation of the same name.
package com.e1c.annotations;

/**
 * The annotated element may be {@code null}.
 */
public @interface Nullable {
}
