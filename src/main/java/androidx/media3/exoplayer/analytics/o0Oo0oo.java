package androidx.media3.exoplayer.analytics;

import com.google.common.base.Supplier;

/**
 * Guava Supplier whose get() with selector 0 returns DefaultPlaybackSessionManager.OooO00o().
 */
public final class o0Oo0oo implements Supplier {
    public final int OooO00o;

    public o0Oo0oo(int selector) {
        this.OooO00o = selector;
    }

    @Override
    public final Object get() {
        // Any other selector is accepted at construction but throws IllegalStateException on each
        // get().
        switch (this.OooO00o) {
            case 0:
                return DefaultPlaybackSessionManager.OooO00o();
            default:
                throw new IllegalStateException();
        }
    }
}
