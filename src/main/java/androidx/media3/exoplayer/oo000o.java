package androidx.media3.exoplayer;

/**
 * Runnable that, picked by a selector, delivers either a playback info update to ExoPlayerImpl or
 * a PlayerMessage to ExoPlayerImplInternal.
 */
public final class oo000o implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;
    public final Object OooO0OO;

    public oo000o(int selector, Object target, Object argument) {
        this.OooO00o = selector;
        this.OooO0O0 = target;
        this.OooO0OO = argument;
    }

    @Override
    public final void run() {
        // Selector 0 casts the target to ExoPlayerImpl; every other value casts it to
        // ExoPlayerImplInternal, so the target must match the selector.
        switch (this.OooO00o) {
            case 0:
                ExoPlayerImpl.OooOo0o((ExoPlayerImpl) this.OooO0O0, (ExoPlayerImplInternal.PlaybackInfoUpdate) this.OooO0OO);
                return;
            default:
                ExoPlayerImplInternal.OooO0O0((ExoPlayerImplInternal) this.OooO0O0, (PlayerMessage) this.OooO0OO);
                return;
        }
    }
}
