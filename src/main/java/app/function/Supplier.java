/*
 * Declares one method that takes no arguments and returns an untyped Object.
 */
package app.function;

public interface Supplier {
    Object get();
}
