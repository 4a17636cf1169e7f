// Stand-in for the Crisp chat SDK's main-thread runner (im.crisp.client.internal.L.k).
package im.crisp.client.internal.L;

import android.os.Handler;
import android.os.Looper;

public final class k {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private k() {}

    // Runs the task on the main thread after the delay in milliseconds.
    public static void a(Runnable task, long delay) {
        MAIN.postDelayed(task, delay);
    }
}
