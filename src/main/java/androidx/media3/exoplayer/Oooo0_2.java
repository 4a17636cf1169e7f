package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * ListenerSet event that hands one stored PlaybackInfo to one of nine ExoPlayerImpl callbacks,
 * picked by a selector, for each Player.Listener.
 */
public final class Oooo0_2 implements ListenerSet.Event {
    public final int OooO00o;
    public final PlaybackInfo OooO0O0;

    /**
     * Both fields are final, so one instance always sends the same PlaybackInfo through the same
     * callback each time it is invoked.
     */
    public Oooo0_2(PlaybackInfo playbackInfo, int selector) {
        this.OooO00o = selector;
        this.OooO0O0 = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        // Selectors 0 to 7 each map to their own callback. Every other value, including 8 and
        // negatives, falls to OooO0O0, so an out-of-range selector still calls a listener method
        // instead of failing.
        switch (this.OooO00o) {
            case 0:
                ExoPlayerImpl.OooO0o(this.OooO0O0, (Player.Listener) obj);
                return;
            case 1:
                ExoPlayerImpl.OooOo0(this.OooO0O0, (Player.Listener) obj);
                return;
            case 2:
                ExoPlayerImpl.OooO0o0(this.OooO0O0, (Player.Listener) obj);
                return;
            case 3:
                ExoPlayerImpl.OooOO0o(this.OooO0O0, (Player.Listener) obj);
                return;
            case 4:
                ExoPlayerImpl.OooOO0O(this.OooO0O0, (Player.Listener) obj);
                return;
            case 5:
                ExoPlayerImpl.OooOoo0(this.OooO0O0, (Player.Listener) obj);
                return;
            case 6:
                ExoPlayerImpl.OooOOOo(this.OooO0O0, (Player.Listener) obj);
                return;
            case 7:
                ExoPlayerImpl.OooOoOO(this.OooO0O0, (Player.Listener) obj);
                return;
            default:
                ExoPlayerImpl.OooO0O0(this.OooO0O0, (Player.Listener) obj);
                return;
        }
    }
}
