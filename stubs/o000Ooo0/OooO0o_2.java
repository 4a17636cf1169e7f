// Stands in for Hilt's internal ActivityComponentManager (renamed o000Ooo0.OooO0o_2): hands out the application's component.
package o000Ooo0;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

public class OooO0o_2 implements o000OooO.Oooo0_2 {
    private final Activity activity;
    private final Object lock = new Object();
    private volatile Object component;
    private Oooo000_2 savedStateHolder;

    public OooO0o_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    Application application = activity.getApplication();
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("Hilt components can only be created from an application that holds one: " + application);
                    }
                    component = ((GeneratedComponentManager<?>) application).generatedComponent();
                }
            }
        }
        return component;
    }

    /** The saved-state holder (Hilt's getSavedStateHandleHolder). */
    public Oooo000_2 OooO0O0() {
        synchronized (lock) {
            if (savedStateHolder == null) {
                savedStateHolder = new Oooo000_2();
            }
            return savedStateHolder;
        }
    }
}
