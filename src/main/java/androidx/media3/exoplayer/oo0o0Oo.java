package androidx.media3.exoplayer;

import android.util.Pair;

/**
 * Runnable that passes a ForwardingEventListener and a Pair to one of four static
 * ForwardingEventListener methods, picked by a selector.
 */
public final class oo0o0Oo implements Runnable {
    public final int OooO00o;
    public final MediaSourceList.ForwardingEventListener OooO0O0;
    public final Pair OooO0OO;

    /**
     * The Pair is stored as a raw type and passed on unchecked; its contents are only read by the
     * chosen method.
     */
    public oo0o0Oo(MediaSourceList.ForwardingEventListener forwardingEventListener, Pair pair, int selector) {
        this.OooO00o = selector;
        this.OooO0O0 = forwardingEventListener;
        this.OooO0OO = pair;
    }

    @Override
    public final void run() {
        // Selectors 0, 1 and 2 each pick one method. Every other value runs OooO0o0, so an unknown
        // selector still dispatches instead of failing.
        switch (this.OooO00o) {
            case 0:
                MediaSourceList.ForwardingEventListener.OooOO0(this.OooO0O0, this.OooO0OO);
                return;
            case 1:
                MediaSourceList.ForwardingEventListener.OooO0OO(this.OooO0O0, this.OooO0OO);
                return;
            case 2:
                MediaSourceList.ForwardingEventListener.OooO(this.OooO0O0, this.OooO0OO);
                return;
            default:
                MediaSourceList.ForwardingEventListener.OooO0o0(this.OooO0O0, this.OooO0OO);
                return;
        }
    }
}
