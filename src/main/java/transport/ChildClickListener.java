/*
 * One class serves as item-click handler, activity-result callback, task-completion listener, DNS
 * resolver, event-listener factory, constant value source and database task, and each time it
 * delegates through the stored `target`. Only onItemClick and execute branch on `type`; every
 * other entry point casts `target` to one fixed type. The execute branches run SQLite work on the
 * event-store tables inside transactions that are committed only when the block finishes without
 * throwing. A wrong pairing of `type` and `target` is not caught at construction and fails with
 * ClassCastException only when a method casts `target`.
 */
package transport;

import listener.ItemClickListener;

import backend.BackendBuilder;

import metrics.MetricsSnapshot;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.pelmelio.ui.login.LoginActivity;
import com.pelmelio.ui.shop.OrderDetailActivity;
import com.pelmelio.ui.shop.PlanConfigActivity;
import com.pelmelio.ui.shop.ShopFragment;
import com.pelmelio.view.PickerBottomSheet;

import im.crisp.client.external.notification.CrispNotificationClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.component.ComponentFactory;

import store.EventStore;
import store.MetricsStore;
import store.SqlEventStore;

import task.Task;

import app.tasks.OnCompleteListener;
import tasks.TaskResult;

import upload.Uploader;
import upload.WorkInitializer;

import okhttp3.AsyncDns;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

// Shared callback implementation; `type` selects which behavior runs.
public final class ChildClickListener implements ValueTransformer, ActivityResultCallback, ItemClickListener, OnCompleteListener, Task, Dns, EventListener.Factory {
    /**
     * Picks the branch in onItemClick and execute; any value not matched there falls to that
     * method's default branch.
     */
    public final int type;
    /**
     * Receiver or data handed to the delegated call; the type it must have depends on `type` and
     * on which interface method is invoked.
     */
    public final Object target;

    public ChildClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Types 2, 3 and 4 map to fixed screens; any other value, including those execute uses,
        // goes to PickerBottomSheet.
        switch (this.type) {
            case 2:
                OrderDetailActivity.onRvItemChildClick((OrderDetailActivity) this.target, adapter, view, i);
                return;
            case 3:
                PlanConfigActivity.onPayCycleChildClick((PlanConfigActivity) this.target, adapter, view, i);
                return;
            case 4:
                ShopFragment.onItemChildClick((ShopFragment) this.target, adapter, view, i);
                return;
            default:
                PickerBottomSheet.onItemChildClick((PickerBottomSheet) this.target, adapter, view, i);
                return;
        }
    }

    @Override
    public final Object create(ComponentRegistry2 componentRegistry) {
        return this.target;
    }

    @Override
    public final Object execute() {
        Object obj = this.target;
        // Type 7 reads dropped-event metrics, 8 purges expired events, 9 resets metrics after an
        // upload; any other value schedules backends.
        switch (this.type) {
            case 7:
                SqlEventStore metricsStore = (SqlEventStore) (MetricsStore) obj;
                // Throws NullPointerException here if the target is null, before any transaction
                // is opened.
                metricsStore.getClass();
                int defaultValue = MetricsSnapshot.DEFAULT_VALUE;
                com.google.firebase.messaging.o00O0O_2 metricsBuilder = new com.google.firebase.messaging.o00O0O_2();
                metricsBuilder.OooO0O0 = null;
                metricsBuilder.OooO0OO = new ArrayList<>();
                metricsBuilder.OooO0Oo = null;
                metricsBuilder.OooO00o = "";
                // hashMap and metricsBuilder go to the cursor mapper, and the value mapCursor
                // returns becomes the snapshot.
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                // setTransactionSuccessful is reached only if mapping succeeds; the finally block
                // ends the transaction either way, so a failure rolls it back.
                database.beginTransaction();
                try {
                    Cursor rawQuery = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    MetricsSnapshot snapshot = (MetricsSnapshot) SqlEventStore.mapCursor(rawQuery, new androidx.transition.OooO00o_2(metricsStore, 4, hashMap, metricsBuilder));
                    database.setTransactionSuccessful();
                    return snapshot;
                } finally {
                    database.endTransaction();
                }
            case 8:
                SqlEventStore eventStore = (SqlEventStore) (EventStore) obj;
                // Example: clock at 10,000 ms with maxEventAgeMs 3,000 gives a cutoff of 7,000, so
                // events stamped before 7,000 count as expired.
                long cutoff = eventStore.clock.getTime() - eventStore.config.maxEventAgeMs;
                SQLiteDatabase database2 = eventStore.getDatabase();
                database2.beginTransaction();
                try {
                    // The same argument array drives both the count query and the delete, so both
                    // use the same cutoff.
                    String[] strArr = {String.valueOf(cutoff)};
                    Cursor rawQuery2 = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        // Each row is one transport_name with its expired-event count, and each is
                        // recorded as a MESSAGE_TOO_OLD drop before the rows are deleted.
                        while (rawQuery2.moveToNext()) {
                            eventStore.recordDroppedEvents(rawQuery2.getInt(0), LogEventDropped$Reason.MESSAGE_TOO_OLD, rawQuery2.getString(1));
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        rawQuery2.close();
                    }
                    // Returns the number of rows removed; this is zero when no event is older than
                    // the cutoff.
                    int deleted = database2.delete("events", "timestamp_ms < ?", strArr);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    database2.endTransaction();
                }
            case 9:
                SqlEventStore uploadStore = (SqlEventStore) ((Uploader) obj).eventStore;
                SQLiteDatabase database3 = uploadStore.getDatabase();
                database3.beginTransaction();
                try {
                    // Clearing the counters and stamping the upload time share one transaction, so
                    // either both take effect or neither does.
                    database3.compileStatement("DELETE FROM log_event_dropped").execute();
                    // Sets last_metrics_upload_ms on every row of global_log_event_state to the
                    // current clock time.
                    String str = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime();
                    database3.compileStatement(str).execute();
                    database3.setTransactionSuccessful();
                    return null;
                } finally {
                    database3.endTransaction();
                }
            default:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                SQLiteDatabase database4 = ((SqlEventStore) workInitializer.store).getDatabase();
                database4.beginTransaction();
                List list;
                try {
                    // The join yields each transport context that still has at least one stored
                    // event, and distinct lists it only once.
                    Cursor rawQuery3 = database4.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    // If mapping throws, the transaction ends without being marked successful and
                    // the exception propagates, so nothing is scheduled.
                    list = (List) SqlEventStore.mapCursor(rawQuery3, new ComponentFactory(5));
                    database4.setTransactionSuccessful();
                } finally {
                    database4.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so no transaction is open while
                // each backend is scheduled with arguments 1 and false.
                for (BackendBuilder backendBuilder : (List<BackendBuilder>) list) {
                    workInitializer.scheduler.schedule(backendBuilder, 1, false);
                }
                return null;
        }
    }

    @Override // okhttp3.Dns
    public final List lookup(String str) {
        // The target must be an AsyncDns array; the array and the hostname go to the companion
        // helper, and its result is returned as the lookup list.
        return AsyncDns.Companion.OooO00o((AsyncDns[]) this.target, str);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Casts the result to ActivityResult and forwards it to the LoginActivity held in target;
        // `type` is not consulted.
        LoginActivity.onActivityResult((LoginActivity) this.target, (ActivityResult) obj);
    }

    @Override
    public final void onComplete(TaskResult task) {
        // Passes the completed task, together with the target cast to CrispNotificationClient.b,
        // to the static helper.
        CrispNotificationClient.OooO00o((CrispNotificationClient.b) this.target, task);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Each call builds its listener from the shared target EventListener and the given call
        // through the helper.
        return _UtilJvmKt.OooO0O0((EventListener) this.target, call);
    }
}
