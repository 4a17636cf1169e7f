/*
 * Static entry points for running work off or on the main thread. submitToSerial and submitToAux
 * each feed their own single-thread executor, so tasks in one queue run one at a time in
 * submission order while the two queues run independently of each other. submitToCached uses a
 * pool that grows with demand, and the post methods queue work on the main looper.
 */
package im.crisp.client.internal.media;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Helper providing thread pools.
 */
public final class AppExecutors {

    /**
     * An async Handler's messages are not held back by the main looper's synchronization barriers.
     */
    private static final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    private static final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

    private static final ExecutorService auxExecutor = Executors.newSingleThreadExecutor();

    private static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    public static Future<?> submitToSerial(@NonNull Runnable runnable) {
        return serialExecutor.submit(runnable);
    }

    public static Future<?> submitToCached(@NonNull Runnable runnable) {
        return cachedExecutor.submit(runnable);
    }

    public static boolean postToMain(@NonNull Runnable runnable) {
        return mainHandler.post(runnable);
    }

    public static boolean postToMainDelayed(@NonNull Runnable runnable, long delay) {
        // The delay is in milliseconds; false means the runnable was not queued, for example
        // because the looper is quitting.
        return mainHandler.postDelayed(runnable, delay);
    }

    public static Future<?> submitToAux(@NonNull Runnable runnable) {
        return auxExecutor.submit(runnable);
    }
}
