package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * ListenerSet event that sends an EventTime, a String and two longs to one of two
 * DefaultAnalyticsCollector callbacks, picked by a selector, for each AnalyticsListener.
 */
public final class Oooo0_2 implements ListenerSet.Event {
    public final int OooO00o;
    public final AnalyticsListener.EventTime OooO0O0;
    public final String OooO0OO;
    public final long OooO0Oo;
    public final long OooO0o0;

    /**
     * The two longs are stored in argument order and passed on in that order, so swapping them at
     * the call site swaps them at the callback.
     */
    public Oooo0_2(AnalyticsListener.EventTime eventTime, String name, long firstValue, long secondValue, int selector) {
        this.OooO00o = selector;
        this.OooO0O0 = eventTime;
        this.OooO0OO = name;
        this.OooO0Oo = firstValue;
        this.OooO0o0 = secondValue;
    }

    @Override
    public final void invoke(Object obj) {
        // Selector 0 calls OoooOoo; every other value calls OooO0oO with the same arguments, so a
        // wrong selector silently takes the second callback.
        switch (this.OooO00o) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                String name = this.OooO0OO;
                long firstValue = this.OooO0Oo;
                DefaultAnalyticsCollector.OoooOoo(this.OooO0O0, name, firstValue, this.OooO0o0, analyticsListener);
                return;
            }
            default: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                String name = this.OooO0OO;
                long firstValue = this.OooO0Oo;
                DefaultAnalyticsCollector.OooO0oO(this.OooO0O0, name, firstValue, this.OooO0o0, analyticsListener);
                return;
            }
        }
    }
}
