/*
 * Plays one video at a time through a single shared ExoPlayer and relays its events to one
 * listener. Clips are identified by comparing MediaItems built from each Uri, so setSpeed, pause2,
 * detach and attach act only on the currently loaded clip. Player callbacks go to playerListener,
 * which forwards state and playing changes to the weakly held listener on the main thread. It also
 * starts or stops a timer that reports the position every 200 ms while playing. load must set
 * mediaItem before any other call can match, and releaseInstance frees the player so the next
 * getInstance builds a fresh one.
 */
package im.crisp.client.internal.media;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class VideoPlayer {

    private static final int PROGRESS_INTERVAL_MS = 200;

    private static VideoPlayer instance;

    private final Timer timer = new Timer();
    /**
     * Held weakly, so a registered listener can still be garbage-collected; getListener then
     * returns null and events are dropped.
     */
    private WeakReference<PlaybackListener> listenerRef;
    private TimerTask progressTask;
    private ExoPlayer player;
    private MediaItem mediaItem;

    private VideoPlayer(@NonNull final Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(playerListener);
    }

    @NonNull
    public static VideoPlayer getInstance(@NonNull final Context context) {
        // A released instance keeps a null player, which this check treats like no instance; the
        // context is used only to build the player.
        if (instance == null || instance.player == null) {
            instance = new VideoPlayer(context);
        }
        return instance;
    }

    public void setSpeed(
            @NonNull final Uri uri,
            final float speed
    ) {
        final MediaItem item = MediaItem.fromUri(uri);
        if (item.equals(mediaItem)) {
            player.setPlaybackSpeed(speed);
        }
    }

    public void play(
            @NonNull final Uri uri,
            @NonNull final PlaybackListener listener
    ) {
        load(uri, listener, 1.0f);
    }

    public void load(
            @NonNull final Uri uri,
            @NonNull final PlaybackListener listener,
            final float speed
    ) {
        final MediaItem item = MediaItem.fromUri(uri);
        // Same clip: playback resumes from its current position, and the new listener and speed
        // are ignored.
        if (item.equals(mediaItem)) {
            player.play();
        } else {
            player.stop();
            player.clearMediaItems();
            listenerRef = new WeakReference<>(listener);
            mediaItem = item;

            player.setMediaItem(item);

            // Runs after mediaItem is set, because setSpeed only applies to the clip that matches
            // mediaItem.
            setSpeed(uri, speed);

            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    public void pause2(
            @NonNull final Uri uri
    ) {
        if (MediaItem.fromUri(uri).equals(mediaItem)) {
            player.pause();
        }
    }

    public void detach(
            @NonNull final Uri uri,
            @NonNull final PlaybackListener listener
    ) {
        // Only stops progress reports, sends onEnded to the given listener and unregisters it; the
        // player itself keeps its state.
        if (MediaItem.fromUri(uri).equals(mediaItem)) {
            cancelProgressTimer();
            notifyEnded(listener);
            listenerRef = null;
        }
    }

    public void attach(
            @NonNull final Uri uri,
            @NonNull final PlaybackListener listener
    ) {
        if (MediaItem.fromUri(uri).equals(mediaItem)) {
            listenerRef = new WeakReference<>(listener);

            // Replays the player's current state and playing flag so a newly attached listener
            // starts in sync.
            final int currentState = player.getPlaybackState();
            notifyState(currentState, listener);

            final boolean isPlaying = player.isPlaying();
            listener.onIsPlayingChanged(isPlaying);

            if (isPlaying) {
                startProgressTimer(listener);
            }
        } else {
            notifyEnded(listener);
        }
    }

    private void notifyEnded(@NonNull final PlaybackListener listener) {
        notifyState(Player.STATE_ENDED, listener);
    }

    private void notifyState(
            final int state,
            @NonNull final PlaybackListener listener
    ) {
        // READY maps to onPause and BUFFERING to onPlay, while actual playing is signalled
        // separately through onIsPlayingChanged; other values do nothing.
        switch (state) {
            case Player.STATE_IDLE:
                listener.onStop();
                break;
            case Player.STATE_READY:
                listener.onPause();
                break;
            case Player.STATE_BUFFERING:
                listener.onPlay();
                break;
            case Player.STATE_ENDED:
                listener.onEnded();
                break;
        }
    }

    private void startProgressTimer(@NonNull final PlaybackListener listener) {
        cancelProgressTimer();

        progressTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's thread, so the position read and the callback
                // are posted to the main thread; player is checked again there because
                // releaseInstance may have nulled it.
                AppExecutors.postToMain(() -> {
                    if (player != null) {
                        listener.onProgress(player.getCurrentPosition());
                    }
                });
            }
        };

        timer.schedule(
                progressTask,
                0,
                PROGRESS_INTERVAL_MS
        );
    }

    public static void releaseInstance() {
        if (instance != null) {
            // The instance itself is kept; getInstance sees its null player and replaces it.
            instance.cancelProgressTimer();
            if (instance.player != null) {
                instance.player.removeListener(instance.playerListener);
                instance.player.release();
                instance.player = null;
            }
        }
    }

    private void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(final int state) {
            // When playback ends, the clip is paused and rewound so a later play starts from the
            // beginning, and progress reports stop.
            if (state == Player.STATE_ENDED) {
                cancelProgressTimer();
                player.pause();
                player.seekToDefaultPosition();
            }
            final PlaybackListener listener = getListener();
            if (listener != null) {
                AppExecutors.postToMain(() -> notifyState(state, listener));
            }
        }

        @Override
        public void onIsPlayingChanged(final boolean isPlaying) {
            final PlaybackListener listener = getListener();
            if (listener != null) {
                AppExecutors.postToMain(() -> listener.onIsPlayingChanged(isPlaying));
                // Progress polling runs only while a listener is present and the player reports
                // playing.
                if (isPlaying) {
                    startProgressTimer(listener);
                } else {
                    cancelProgressTimer();
                }
            }
        }
    };

    @Nullable
    private PlaybackListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    public interface PlaybackListener {

        void onPlay();

        void onPause();

        void onIsPlayingChanged(boolean isPlaying);

        void onProgress(long progress);

        void onEnded();

        void onStop();
    }
}
