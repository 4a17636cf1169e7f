/*
 * Empty abstract class with no members, so subclasses have nothing to implement.
 */
package app.base;

public abstract class AbstractBase {
}
