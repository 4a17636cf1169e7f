// Stands in for Hilt's internal ActivityComponentManager (renamed o000Ooo0.OooO0o_2): hands out the application's component.
package o000Ooo0;

import android.app.Activity;

import managers.ComponentManager;

public class OooO0o_2 implements o000OooO.Oooo0_2 {
    private final ComponentManager manager;
    private final Object lock = new Object();
    private Oooo000_2 savedStateHolder;

    public OooO0o_2(Activity activity) {
        this.manager = new ComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        // Hilt builds an activity component; this returns the app's.
        return manager.generatedComponent();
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
