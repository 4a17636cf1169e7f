package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

/**
 * ListenerSet event that forwards an EventTime and a MediaMetadata to one of two
 * DefaultAnalyticsCollector callbacks for each AnalyticsListener.
 */
public final class oo000o implements ListenerSet.Event {
    public final int OooO00o;
    public final AnalyticsListener.EventTime OooO0O0;
    public final MediaMetadata OooO0OO;

    public oo000o(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int selector) {
        this.OooO00o = selector;
        this.OooO0O0 = eventTime;
        this.OooO0OO = mediaMetadata;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.OooO00o;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Selector 0 calls Oooo000, and every other value calls OooooOo, so only 0 selects the
        // first callback.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.Oooo000(this.OooO0O0, this.OooO0OO, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.OooooOo(this.OooO0O0, this.OooO0OO, analyticsListener);
                return;
        }
    }
}
