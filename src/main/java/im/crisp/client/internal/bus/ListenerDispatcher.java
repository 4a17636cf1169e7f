/*
 * Routes a call(Object[]) on the OooOo_2 interface to one of SocketClient's static onSocketEvent
 * handlers, picked by a selector fixed at construction. One class thus stands in for many distinct
 * listeners: each instance pairs an owner with a selector, and call forwards that owner together
 * with the unchanged argument array.
 */
package im.crisp.client.internal.bus;

import o000oo0O.OooOo_2;

public final class ListenerDispatcher implements OooOo_2 {
    /**
     * Values 0 to 19 select the handler with the same number; every other value, whether negative
     * or 20 and above, reaches onSocketEvent20.
     */
    public final int selector;
    /**
     * Passed as the first argument to whichever handler runs; it is not null-checked here.
     */
    public final SocketClient owner;

    public ListenerDispatcher(SocketClient owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    /**
     * For example, a dispatcher built with selector 7 calls SocketClient.onSocketEvent7(owner,
     * args); each case returns right after its call, so exactly one handler runs per call.
     */
    @Override public final void call(Object[] args) {
        switch (this.selector) {
            case 0:
                SocketClient.onSocketEvent0(this.owner, args);
                return;
            case 1:
                SocketClient.onSocketEvent1(this.owner, args);
                return;
            case 2:
                SocketClient.onSocketEvent2(this.owner, args);
                return;
            case 3:
                SocketClient.onSocketEvent3(this.owner, args);
                return;
            case 4:
                SocketClient.onSocketEvent4(this.owner, args);
                return;
            case 5:
                SocketClient.onSocketEvent5(this.owner, args);
                return;
            case 6:
                SocketClient.onSocketEvent6(this.owner, args);
                return;
            case 7:
                SocketClient.onSocketEvent7(this.owner, args);
                return;
            case 8:
                SocketClient.onSocketEvent8(this.owner, args);
                return;
            case 9:
                SocketClient.onSocketEvent9(this.owner, args);
                return;
            case 10:
                SocketClient.onSocketEvent10(this.owner, args);
                return;
            case 11:
                SocketClient.onSocketEvent11(this.owner, args);
                return;
            case 12:
                SocketClient.onSocketEvent12(this.owner, args);
                return;
            case 13:
                SocketClient.onSocketEvent13(this.owner, args);
                return;
            case 14:
                SocketClient.onSocketEvent14(this.owner, args);
                return;
            case 15:
                SocketClient.onSocketEvent15(this.owner, args);
                return;
            case 16:
                SocketClient.onSocketEvent16(this.owner, args);
                return;
            case 17:
                SocketClient.onSocketEvent17(this.owner, args);
                return;
            case 18:
                SocketClient.onSocketEvent18(this.owner, args);
                return;
            case 19:
                SocketClient.onSocketEvent19(this.owner, args);
                return;
            default:
                SocketClient.onSocketEvent20(this.owner, args);
        }
    }
}
