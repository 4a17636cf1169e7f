/*
 * Prepares MainActivity's dependencies. A component manager is created lazily and shared across
 * threads. The constructor registers a listener that calls inject() once the context is available,
 * and inject() fills MainActivity's fragment fields with new HomeFragment, ShopFragment and
 * MineFragment instances. onCreate attaches default view-model creation extras to the manager's
 * saved-state holder, and onDestroy detaches them.
 */
package com.pelmelio.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pelmelio.base.BaseActivity;
import com.pelmelio.base.BasePresenter;
import com.pelmelio.ui.home.HomeFragment;
import com.pelmelio.ui.mine.MineFragment;
import com.pelmelio.ui.shop.ShopAdapter;
import com.pelmelio.ui.shop.ShopDetailAdapter;
import com.pelmelio.ui.shop.ShopFragment;

import lifecycle.ViewModelFactories;

import managers.SavedStateHolder;

import components.GeneratedComponentHolder;

public abstract class Hilt_MainActivity<P extends BasePresenter<?>, R> extends BaseActivity<P, R> implements GeneratedComponentHolder {
    /**
     * volatile so that the unlocked null check in lazyComponentManager sees a manager fully
     * published by another thread.
     */
    private volatile managers.ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set by the first inject() call, and later calls return without building new fragments.
     */
    private boolean injected = false;
    /**
     * Stays null unless onCreate found the application to be a GeneratedComponentHolder, and
     * onDestroy's null check relies on that.
     */
    private SavedStateHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        // Route 0 of InjectListener calls inject() on this instance when the context becomes
        // available.
        addOnContextAvailableListener(new InjectListener(this, 0));
    }

    public GeneratedComponentHolder componentManager() {
        return lazyComponentManager();
    }

    public managers.ComponentManager createComponentManager() {
        return new managers.ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            HiltComponent hiltComponent = (HiltComponent) generatedComponent();
            // inject() works only on a MainActivity, and any other subclass throws
            // ClassCastException here.
            MainActivity mainActivity = (MainActivity) this;
            com.pelmelio.app.AppComponentImpl appComponentImpl = (com.pelmelio.app.AppComponentImpl) hiltComponent;
            mainActivity.mHomeFragment = new HomeFragment();
            ShopFragment shopFragment = new ShopFragment();
            // Both shop adapters are set before the fragment is stored, so MainActivity receives
            // it fully wired.
            shopFragment.rvAdapter = new ShopAdapter();
            shopFragment.mShopDetailAdapter = new ShopDetailAdapter();
            mainActivity.mShopFragment = shopFragment;
            mainActivity.mMineFragment = new MineFragment();
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Short-circuit evaluation fetches and stores the holder only for a
        // GeneratedComponentHolder application. Extras are attached only when that holder reports
        // itself invalid.
        if ((getApplication() instanceof GeneratedComponentHolder) && (savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Clears the creation extras captured in onCreate once the activity is destroyed.
            savedStateHandleHolder.extras = null;
        }
    }

    public final managers.ComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
