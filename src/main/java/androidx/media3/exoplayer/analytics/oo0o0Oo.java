package androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Static helpers that create and fill builders from android.media.metrics, so callers use these
 * platform types only through this class. These types exist only from API level 31, so calls must
 * be guarded by an SDK check.
 */
public abstract class oo0o0Oo {
    public static PlaybackMetrics.Builder OooO() {
        return new PlaybackMetrics.Builder();
    }

    public static NetworkEvent.Builder OooO0oO() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder OooO0oo() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackStateEvent.Builder OooOO0O() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type given here is fixed for the builder's lifetime; it has no setter.
     */
    public static TrackChangeEvent.Builder OooOOOO(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void OooOOoo(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    /**
     * Passes 0, which the platform defines as TrackChangeEvent.TRACK_STATE_OFF.
     */
    public static void OooOo(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    /**
     * The byte count is passed through unchanged; no check is made here on its sign.
     */
    public static void OooOo00(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }

    public static void OooOoO(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void OooOoO0(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    /**
     * Passes 1, which the platform defines as TrackChangeEvent.TRACK_STATE_ON, the opposite of
     * OooOo.
     */
    public static void OooOooO(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
