/*
 * Groups the executor, context store, event store, uploader and guard callback an upload job
 * needs, all fixed when it is built. The constructor only stores them, and the logger is named
 * after the LogSource class.
 */
package transport.worker;

import runtime.LogSource;

import store.ContextStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import events.EventStore;

import callback.InfoCallback;

import upload.Uploader;

public final class UploadTask implements Job {
    public static final Logger logger = Logger.getLogger(LogSource.class.getName());
    public final Executor executor;
    public final ContextStore contextStore;
    public final EventStore eventStore;
    public final Uploader uploader;
    public final InfoCallback guard;

    public UploadTask(Executor executor, ContextStore contextStore, EventStore eventStore, Uploader uploader, InfoCallback guard) {
        this.executor = executor;
        this.contextStore = contextStore;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.guard = guard;
    }
}
