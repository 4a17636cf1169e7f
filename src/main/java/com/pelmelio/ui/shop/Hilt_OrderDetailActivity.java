/*
 * Supplies the injection plumbing for an OrderDetailActivity base class. It creates one
 * ComponentManager lazily, reads the generated component through it, and wraps the default
 * ViewModel factory. It keeps saved-state creation extras only from onCreate to onDestroy. The
 * constructor registers an InjectListener. inject() runs once per instance and gives the activity
 * a fresh PaymentAdapter.
 */
package com.pelmelio.ui.shop;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.shop.listener.ShopMarker;

import com.pelmelio.base.BaseActivity;
import com.pelmelio.base.BasePresenter;
import com.pelmelio.ui.InjectListener;

import viewmodel.ViewModelFactories;

import managers.ComponentManager;
import managers.SavedStateHolder;

import components.GeneratedComponentHolder;

public abstract class Hilt_OrderDetailActivity<P extends BasePresenter<?>, R>
    extends BaseActivity<P, R> implements GeneratedComponentHolder {

    private final Object componentManagerLock = new Object();

    /**
     * volatile makes the double-checked locking in lazyComponentManager publish a fully built
     * manager to threads that skip the lock.
     */
    private volatile ComponentManager componentManager;

    /**
     * Guards inject(), so a repeated call does not replace an adapter already in use.
     */
    private boolean injected = false;

    public Hilt_OrderDetailActivity() {
        // Registered in the constructor so the listener exists before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new InjectListener(this, 10));
    }

    public GeneratedComponentHolder componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called only inside the lock in lazyComponentManager, so it runs once per instance unless
     * called directly.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback, not discarded.
        return ViewModelFactories.create(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ShopMarker component = (ShopMarker) generatedComponent();
            // The concrete subclass must be an OrderDetailActivity, or this cast throws
            // ClassCastException.
            OrderDetailActivity activity = (OrderDetailActivity) this;
            // A new adapter is built on each instance's single inject run. After a second call it
            // is not replaced, because injected is already true.
            activity.rvAdapter = new PaymentAdapter();
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned only when the application is a GeneratedComponentHolder.
        // Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentHolder
                && (savedStateHandleHolder = lazyComponentManager().savedStateHolder()).isActive()) {
            savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the assignment, so the check is needed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }

    private SavedStateHolder savedStateHandleHolder;

    public final ComponentManager lazyComponentManager() {
        // The lock is taken only while no manager exists. The inner check stops two racing threads
        // from each creating one.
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
