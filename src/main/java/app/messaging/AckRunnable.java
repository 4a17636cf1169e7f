/*
 * Handles one broadcast intent off the main thread and then completes the broadcast's pending
 * result. run() takes one of two paths. If the intent wraps another intent under "wrapped_intent",
 * it fires that inner intent's pending intent and treats a notification-dismiss action specially.
 * Otherwise it wraps the intent in a CloudMessage, queues an o0OoOo0 task on a single-thread
 * executor cached in a static soft reference on CloudMessagingReceiver, asks the receiver for a
 * result code and waits up to one second on a latch. The result code is written back only when
 * reportResult is set.
 */
package app.messaging;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.CloudMessagingReceiver;

import io.socket.client.o0OoOo0;

import java.lang.ref.SoftReference;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.NamedThreadFactory;

public final class AckRunnable implements Runnable {
    public final Intent intent;
    public final Context context;
    // Whether the result code is written to the pending result
    public final boolean reportResult;
    public final CloudMessagingReceiver receiver;
    /**
     * May be null; run() then neither sets a result code nor calls finish().
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public AckRunnable(CloudMessagingReceiver cloudMessagingReceiver, Intent intent, Context context, boolean z, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = cloudMessagingReceiver;
        this.intent = intent;
        this.context = context;
        this.reportResult = z;
        this.pendingResult = pendingResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BroadcastReceiver.PendingResult goAsync;
        int i;
        CloudMessagingReceiver cloudMessagingReceiver = this.receiver;
        Intent intent = this.intent;
        Context context = this.context;
        boolean z = this.reportResult;
        goAsync = this.pendingResult;
        try {
            // The instanceof check turns a missing or non-Intent extra into null, which sends
            // control to the plain-message branch below.
            Parcelable wrappedExtra = intent.getParcelableExtra("wrapped_intent");
            Intent intent3 = wrappedExtra instanceof Intent ? (Intent) wrappedExtra : null;
            if (intent3 != null) {
                PendingIntent pendingIntent = (PendingIntent) intent3.getParcelableExtra("pending_intent");
                if (pendingIntent != null) {
                    // A cancelled pending intent is ignored so the bundle and action handling
                    // below still run.
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException unused) {
                    }
                }
                Bundle extras = intent3.getExtras();
                if (extras == null) {
                    extras = new Bundle();
                } else {
                    // The pending intent is removed so the bundle given to the receiver carries
                    // only the other extras; with no extras an empty bundle is passed instead.
                    extras.remove("pending_intent");
                }
                // Objects.equals also handles a null action, which like any other non-dismiss
                // action yields result code 500; only the dismiss action reaches the receiver and
                // gives -1.
                if (Objects.equals(intent3.getAction(), "com.google.firebase.messaging.NOTIFICATION_DISMISS")) {
                    cloudMessagingReceiver.OooO0O0(extras);
                    i = -1;
                } else {
                    i = 500;
                }
            } else {
                // An outer intent with no extras is not built into a CloudMessage and gets result
                // code 500.
                if (intent.getExtras() != null) {
                    CloudMessage cloudMessage = new CloudMessage(intent);
                    Executor executor = null;
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    // Locking on the class keeps concurrent runs from each creating an executor;
                    // if the soft reference was cleared or never set, a fresh executor is built
                    // and cached.
                    synchronized (CloudMessagingReceiver.class) {
                        SoftReference reference = CloudMessagingReceiver.OooO0O0;
                        if (reference != null) {
                            executor = (Executor) reference.get();
                        }
                        if (executor == null) {
                            NamedThreadFactory threadFactory = new NamedThreadFactory("pscm-ack-executor");
                            // One thread with an unbounded queue runs the queued tasks in
                            // submission order, and allowCoreThreadTimeOut lets that thread end
                            // after 60 seconds idle.
                            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
                            threadPoolExecutor.allowCoreThreadTimeOut(true);
                            // Holders of the cached reference get a wrapper that hides the
                            // ThreadPoolExecutor settings.
                            ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
                            CloudMessagingReceiver.OooO0O0 = new SoftReference<>(unconfigurableExecutorService);
                            executor = unconfigurableExecutorService;
                        }
                    }
                    // The task is queued before the receiver computes its result so both proceed
                    // at once; this latch is the one the wait below watches.
                    executor.execute(new o0OoOo0(context, cloudMessage, countDownLatch));
                    i = cloudMessagingReceiver.OooO00o(context, cloudMessage);
                    try {
                        // Waits at most 1000 ms; on timeout or interruption the result code
                        // already computed is kept.
                        countDownLatch.await(TimeUnit.SECONDS.toMillis(1L), TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        String valueOf = String.valueOf(e);
                        StringBuilder sb = new StringBuilder("Message ack failed: ");
                        sb.append(valueOf);
                    }
                } else {
                    i = 500;
                }
            }
            // By here i is -1, 500, or the code returned by the receiver's OooO00o.
            if (z && goAsync != null) {
                goAsync.setResultCode(i);
            }
        } finally {
            // Being in the finally block, finish() runs even if a step above throws.
            if (goAsync != null) {
                goAsync.finish();
            }
        }
    }
}
