package app.clock;

/**
 * Supplies a time value.
 */
public interface TimeSource {
    /**
     * Returns a time in milliseconds; the reference point is up to the implementation.
     */
    long getTimeMillis();
}
