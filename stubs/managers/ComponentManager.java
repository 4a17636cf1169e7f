// Stands in for Hilt's internal ActivityComponentManager / FragmentComponentManager: hands out the application's component.
package managers;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import components.GeneratedComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public class ComponentManager implements GeneratedComponentHolder {
    private final Activity activity;
    private final Fragment fragment;
    private final Object lock = new Object();
    private SavedStateHolder savedStateHolder;

    public ComponentManager(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ComponentManager(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // This stub returns the application's own component, where Hilt builds a separate activity
        // or fragment component under it.
        Application application = activity != null
                ? activity.getApplication() : fragment.requireActivity().getApplication();
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt components can only be created from an application that holds one: " + application);
        }
        return ((GeneratedComponentManager<?>) application).generatedComponent();
    }

    public SavedStateHolder getSavedStateHandleHolder() {
        synchronized (lock) {
            if (savedStateHolder == null) {
                savedStateHolder = new SavedStateHolder();
            }
            return savedStateHolder;
        }
    }

    public SavedStateHolder savedStateHolder() {
        return getSavedStateHandleHolder();
    }
}
