/*
 * An Executor that routes each runnable by the integer chosen at construction, either into a
 * static SimpleBasePlayer method along with the stored object, or onto the stored HandlerWrapper.
 */
package androidx.media3.common;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class Oooo000_2 implements Executor {
    public final int OooO00o;
    /**
     * Cast only inside execute, so pairing the wrong object with a kind fails there with
     * ClassCastException, not at construction.
     */
    public final Object OooO0O0;

    public Oooo000_2(Object o, int i) {
        this.OooO00o = i;
        this.OooO0O0 = o;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Kind 0 dispatches through the player, any other kind posts to the handler.
        switch (this.OooO00o) {
            case 0:
                SimpleBasePlayer.OooOOO0((SimpleBasePlayer) this.OooO0O0, runnable);
                return;
            default:
                ((HandlerWrapper) this.OooO0O0).post(runnable);
                return;
        }
    }
}
