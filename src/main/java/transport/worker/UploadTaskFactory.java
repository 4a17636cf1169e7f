/*
 * Factory that builds a new UploadTask on each get call, fetching every dependency from its
 * provider at that moment, so a provider that returns new objects gives each task its own. The
 * constructor takes the executor provider first and the event store provider third, and get passes
 * the values in the task constructor's order.
 */
package transport.worker;

import runtime.EventStoreProvider;

import store.ContextStore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.concurrent.Executor;

import app.function.Supplier;

import events.EventStore;

import upload.Uploader;

import callback.InfoCallback;

public final class UploadTaskFactory implements Factory {
    public final Supplier contextStoreProvider;
    public final EventStoreProvider eventStoreProvider;
    public final Supplier executorProvider;
    public final Supplier guardProvider;
    public final Supplier uploaderProvider;

    public UploadTaskFactory(Supplier executor, Supplier contextStore, EventStoreProvider eventStore, Supplier uploader, Supplier guard) {
        this.executorProvider = executor;
        this.contextStoreProvider = contextStore;
        this.eventStoreProvider = eventStore;
        this.uploaderProvider = uploader;
        this.guardProvider = guard;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to the type the task expects, so a provider returning
        // another type fails here with a ClassCastException.
        return new UploadTask((Executor) this.executorProvider.get(), (ContextStore) this.contextStoreProvider.get(), (EventStore) this.eventStoreProvider.get(), (Uploader) this.uploaderProvider.get(), (InfoCallback) this.guardProvider.get());
    }
}
