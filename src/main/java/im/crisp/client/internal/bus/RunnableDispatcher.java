/*
 * Runs one of three static actions on a target, chosen by a fixed selector: 0 calls
 * SocketClient.Task.execute, 1 calls SocketClient.runDeferred, and any other value calls
 * CrispBus.BusCallback.dispatch.
 */
package im.crisp.client.internal.bus;

public final class RunnableDispatcher implements Runnable {
    public final int selector;
    public final Object target;

    public RunnableDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object obj = this.target;
        // The target is cast in each case, so a target of the wrong type throws ClassCastException
        // when run.
        switch (selector) {
            case 0:
                SocketClient.Task.execute((SocketClient)obj);
                return;
            case 1:
                SocketClient.runDeferred((SocketClient)obj);
                return;
            default:
                CrispBus.BusCallback.dispatch((CrispBus)obj);
                return;
        }
    }
}
