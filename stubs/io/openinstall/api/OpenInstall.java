// Stand-in for the OpenInstall attribution SDK (io.openinstall.api.OpenInstall): keeps event counts in memory and sends nothing.
package io.openinstall.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OpenInstall {
    private static final OpenInstall INSTANCE = new OpenInstall();

    private Context context;
    private boolean started;
    private boolean registered;
    private final Map<String, Long> events = new HashMap<>();

    private OpenInstall() {}

    public static void initialize(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static OpenInstall getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity) {
        started = true;
    }

    public void register() {
        registered = true;
    }

    public synchronized void saveEvent(String name, long value) {
        events.merge(name, value, Long::sum);
    }
}
