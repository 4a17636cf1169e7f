/*
 * Two static AtomicBoolean flags, both starting false, shared across the process; NO_ERROR is
 * zero.
 */
package app.certificate;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ErrorFlags {
    public static final AtomicBoolean reported = new AtomicBoolean();
    public static final AtomicBoolean dialogShown = new AtomicBoolean();

    public static final int NO_ERROR = 0;
}
