// Stand-in for the UpdateAppUtils library (update.UpdateAppUtils): a plain dialog whose confirm button opens the apk URL in the browser.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import model.UiConfig;
import model.UpdateConfig;

public final class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Activity resumed;

    private String apkUrl;
    private CharSequence title;
    private CharSequence content;
    private UpdateConfig updateConfig = new UpdateConfig();
    private UiConfig uiConfig = new UiConfig();

    private UpdateAppUtils() {}

    // Follows the resumed activity, which the dialog is shown on.
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { resumed = activity; }
            @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String url) {
        apkUrl = url;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence text) {
        title = text;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence text) {
        content = text;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        updateConfig = config;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        uiConfig = config;
        return this;
    }

    // A forced update has no cancel button and stays open after confirm.
    public void update() {
        final Activity activity = resumed;
        // Without init, or while no activity is resumed, the call does nothing and is not retried.
        if (activity == null || activity.isFinishing()) return;
        final String url = apkUrl;
        final boolean force = updateConfig.force;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton(android.R.string.ok, null);
        if (uiConfig.titleTextSize != null) {
            TextView titleView = new TextView(activity);
            int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, 0);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiConfig.titleTextSize);
            titleView.setText(title);
            builder.setCustomTitle(titleView);
        } else {
            builder.setTitle(title);
        }
        if (!force) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        final AlertDialog dialog = builder.show();
        // The listener is set after show() because it replaces the builder's auto-dismiss, which
        // is what keeps a forced dialog open. Unlike the library, which downloads and installs the
        // apk in-app, this stub never downloads anything.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            if (!force) dialog.dismiss();
        });
    }
}
