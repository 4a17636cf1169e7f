/*
 * Supplies the injection plumbing for a NodeActivity base class. It creates one ComponentManager
 * lazily and reads the generated component through it. It wraps the default ViewModel factory and
 * keeps saved-state creation extras only between onCreate and onDestroy. The constructor registers
 * an InjectListener. inject() runs its body at most once per instance, and that body only casts
 * and sets no fields.
 */
package com.pelmelio.ui.node;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pelmelio.base.BaseActivity;
import com.pelmelio.base.BasePresenter;
import com.pelmelio.ui.InjectListener;

import viewmodel.ViewModelFactories;

import managers.ComponentManager;
import managers.SavedStateHolder;

import components.GeneratedComponentHolder;

public abstract class Hilt_NodeActivity<P extends BasePresenter<?>, R>
    extends BaseActivity<P, R> implements GeneratedComponentHolder {

    private final Object componentManagerLock = new Object();

    /**
     * volatile is needed for the double-checked locking in lazyComponentManager, so that a thread
     * skipping the lock sees a fully built manager.
     */
    private volatile ComponentManager componentManager;

    /**
     * Set before any work in inject(), so that a second call, from the listener or elsewhere, does
     * nothing.
     */
    private boolean injected = false;

    public Hilt_NodeActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new InjectListener(this, 9));
    }

    /**
     * Returns the same lazily built manager as lazyComponentManager(), typed as a
     * GeneratedComponentHolder.
     */
    public GeneratedComponentHolder componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called only from inside the lock in lazyComponentManager, so it runs at most once per
     * instance unless a subclass calls it directly.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the manager if nothing has done so yet.
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it, so the activity's default
        // ViewModel creation is kept as the fallback passed in.
        return ViewModelFactories.create(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and activity types.
            NodeComponent component = (NodeComponent) generatedComponent();
            // The cast requires the concrete subclass to be a NodeActivity. Any other subclass
            // fails here with a ClassCastException.
            NodeActivity activity = (NodeActivity) this;
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned only when the application is a GeneratedComponentHolder.
        // Otherwise the field stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentHolder
                && (savedStateHandleHolder = lazyComponentManager().savedStateHolder()).isActive()) {
            // Extras are captured after super.onCreate, once the activity can supply its default
            // creation extras.
            savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped the assignment because the
        // application was not a GeneratedComponentHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }

    private SavedStateHolder savedStateHandleHolder;

    /**
     * Double-checked locking: the unlocked null check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from each creating a manager.
     */
    public final ComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
