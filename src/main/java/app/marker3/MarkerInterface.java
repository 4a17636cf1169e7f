/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.marker3;

public interface MarkerInterface {
}
