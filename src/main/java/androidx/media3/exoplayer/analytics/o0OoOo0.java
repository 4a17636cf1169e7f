package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;

/**
 * ListenerSet event that forwards an EventTime and a PlaybackException to one of two
 * DefaultAnalyticsCollector callbacks for each AnalyticsListener.
 */
public final class o0OoOo0 implements ListenerSet.Event {
    public final int OooO00o;
    public final AnalyticsListener.EventTime OooO0O0;
    public final PlaybackException OooO0OO;

    public o0OoOo0(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int selector) {
        this.OooO00o = selector;
        this.OooO0O0 = eventTime;
        this.OooO0OO = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.OooO00o;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Selector 0 calls OooO, and every other value calls o0OoOo0; both receive the same stored
        // exception, which the event passes on unchanged.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.OooO(this.OooO0O0, this.OooO0OO, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.o0OoOo0(this.OooO0O0, this.OooO0OO, analyticsListener);
                return;
        }
    }
}
