/*
 * Marker interface with no methods, implemented by UploadTask.
 */
package transport.worker;

public interface Job {
}
