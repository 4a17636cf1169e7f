/*
 * Annotation type with no elements, kept in class files only.
 */
package app.marker;

public @interface MarkerTwo { }
