/*
 * ListenerSet event that passes a stored payload and int to one of three ExoPlayerImpl callbacks
 * for each Player.Listener it is invoked with.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class Oooo000_2 implements ListenerSet.Event {
    public final int OooO00o;
    public final Object OooO0O0;
    public final int OooO0OO;

    /**
     * Argument order (index, selector, payload) differs from the field order, so callers must pass
     * the selector second.
     */
    public Oooo000_2(int index, int selector, Object payload) {
        this.OooO00o = selector;
        this.OooO0O0 = payload;
        this.OooO0OO = index;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.OooO00o;
        Player.Listener listener = (Player.Listener) obj;
        // Selectors 0 and 1 expect a PlaybackInfo payload, and any other value expects a
        // MediaItem; a wrong type throws ClassCastException at invoke time.
        switch (i) {
            case 0:
                ExoPlayerImpl.OooOo((PlaybackInfo) this.OooO0O0, this.OooO0OO, listener);
                return;
            case 1:
                ExoPlayerImpl.OooOOo0((PlaybackInfo) this.OooO0O0, this.OooO0OO, listener);
                return;
            default:
                ExoPlayerImpl.OooOOo((MediaItem) this.OooO0O0, this.OooO0OO, listener);
                return;
        }
    }
}
