/*
 * Empty listener type with no callbacks, accepted by UpFetchSetter's registration method.
 */
package listener;

public interface UpFetchListener {
}
