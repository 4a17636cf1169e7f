/*
 * Connects the bus to the dispatcher: a successful dispatch registers the bus as a handler, and a
 * failure reports an error whose retry starts the attachment again.
 */
package im.crisp.client.internal.bus;

import androidx.annotation.NonNull;

import im.crisp.client.internal.error.RetryableError;

class BusCallback implements Dispatcher.Callback {
    final CrispBus bus;

    public BusCallback(CrispBus bus) {
        this.bus = bus;
    }

    @Override
    public void onFailure(@NonNull Throwable reason) {
        // Report the failure with a way to attach the bus again
        bus.onError(new RetryableError(() -> CrispBus.startDispatcher(bus)));
    }

    @Override
    public void onDispatch(@NonNull Dispatcher dispatcher) {
        // Registering here is what lets the bus receive onEvent, onConnect, onDisconnect and
        // onError calls.
        dispatcher.addHandler(bus);
    }
}
