package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * ListenerSet event that passes an EventTime, an int and a boolean to one of three
 * DefaultAnalyticsCollector callbacks for each AnalyticsListener.
 */
public final class Oooo000_2 implements ListenerSet.Event {
    public final int OooO00o;
    public final AnalyticsListener.EventTime OooO0O0;
    public final int OooO0OO;
    public final boolean OooO0Oo;

    /**
     * Always fixes the selector at 1, so instances built here always dispatch to OooOo0O.
     */
    public Oooo000_2(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.OooO00o = 1;
        this.OooO0O0 = eventTime;
        this.OooO0OO = index;
        this.OooO0Oo = flag;
    }

    /**
     * Takes the flag before the index, the reverse of the first constructor, and takes an explicit
     * selector last.
     */
    public Oooo000_2(AnalyticsListener.EventTime eventTime, boolean flag, int index, int selector) {
        this.OooO00o = selector;
        this.OooO0O0 = eventTime;
        this.OooO0Oo = flag;
        this.OooO0OO = index;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.OooO00o;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Every branch passes its arguments in the order (eventTime, index, flag, listener); only
        // the target differs: 0 goes to OooOooo, 1 to OooOo0O, and any other value to Oooo0oO.
        switch (i) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.OooO0O0;
                boolean flag = this.OooO0Oo;
                DefaultAnalyticsCollector.OooOooo(eventTime, this.OooO0OO, flag, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.OooOo0O(this.OooO0O0, this.OooO0OO, this.OooO0Oo, analyticsListener);
                return;
            default:
                AnalyticsListener.EventTime time = this.OooO0O0;
                boolean value = this.OooO0Oo;
                DefaultAnalyticsCollector.Oooo0oO(time, this.OooO0OO, value, analyticsListener);
                return;
        }
    }
}
