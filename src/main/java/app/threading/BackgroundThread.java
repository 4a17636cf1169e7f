package app.threading;

import com.bumptech.glide.load.engine.OooO00o_2;

import task.PrioritizedRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Background thread type. Work is queued on a shared single-thread executor.
 */
public final class BackgroundThread extends Thread {

    public static final Logger logger = Logger.getLogger(BackgroundThread.class.getName());
    public static final OooO00o_2 threadFactory = new OooO00o_2(1);
    public static ExecutorService executor;
    public static BackgroundThread thread;
    public static int pendingCount = 0;

    public BackgroundThread(Runnable target) {
        super(target);
    }

    /**
     * Runs the runnable immediately if called from {@link #thread},
     * otherwise enqueues it.
     */
    public static void execute(Runnable r) {
        // Work submitted from the background thread itself runs inline instead of being queued
        // behind the task that submitted it.
        if (Thread.currentThread() == thread) {
            r.run();
        } else {
            enqueue(r);
        }
    }

    /**
     * Enqueues the runnable on the shared single-thread executor,
     * creating the executor on first use.
     */
    public static void enqueue(Runnable r) {
        final Executor exec;
        // The lock makes sure only one executor is ever created, even when several threads enqueue
        // at once. The executor is read into a local so that execute() runs outside the lock.
        synchronized (BackgroundThread.class) {
            pendingCount++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            exec = executor;
        }

        // Every queued task is wrapped with the same priority, 3.
        PrioritizedRunnable initRun = new PrioritizedRunnable(r, 3);
        exec.execute(initRun);
    }
}
