// Stands in for Hilt's internal FragmentComponentManager (renamed componentmanager.ComponentManager): hands out the application's component.
package componentmanager;

import android.app.Application;

import androidx.fragment.app.Fragment;

import componentholder.GeneratedComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public class ComponentManager implements GeneratedComponentHolder {
    private final Fragment fragment;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    Application application = fragment.requireActivity().getApplication();
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("Hilt components can only be created from an application that holds one: " + application);
                    }
                    component = ((GeneratedComponentManager<?>) application).generatedComponent();
                }
            }
        }
        return component;
    }
}
