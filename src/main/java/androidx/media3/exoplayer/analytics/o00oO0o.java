package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * ListenerSet event with no selector: each invoke passes the EventTime, an int and an old and new
 * PositionInfo to DefaultAnalyticsCollector.OooO0oo.
 */
public final class o00oO0o implements ListenerSet.Event {
    public final AnalyticsListener.EventTime OooO00o;
    public final int OooO0O0;
    public final Player.PositionInfo OooO0OO;
    public final Player.PositionInfo OooO0Oo;

    /**
     * The index is the last constructor argument but goes to the callback second, right after the
     * EventTime.
     */
    public o00oO0o(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int index) {
        this.OooO00o = eventTime;
        this.OooO0O0 = index;
        this.OooO0OO = oldPosition;
        this.OooO0Oo = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        int i = this.OooO0O0;
        Player.PositionInfo positionInfo = this.OooO0OO;
        DefaultAnalyticsCollector.OooO0oo(this.OooO00o, i, positionInfo, this.OooO0Oo, analyticsListener);
    }
}
