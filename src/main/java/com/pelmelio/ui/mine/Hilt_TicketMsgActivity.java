/*
 * Keeps one lazily created component manager per activity and routes the generated component, the
 * default view-model factory and a holder object through it. The constructor registers
 * InjectListener id 7 for when a context becomes available. inject() runs its body once; it
 * requires the generated component to be a MarkerInterfaceF and an AppComponentImpl, then gives
 * the TicketMsgActivity subclass a new TicketMsgAdapter. onCreate may store a holder that
 * onDestroy later clears.
 */
package com.pelmelio.ui.mine;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pelmelio.app.AppComponentImpl;
import com.pelmelio.base.BaseActivity;
import com.pelmelio.base.BasePresenter;
import com.pelmelio.ui.InjectListener;

public abstract class Hilt_TicketMsgActivity<P extends BasePresenter<?>, R> extends BaseActivity<P, R> implements o000OooO.Oooo0_2 {
    private final Object componentManagerLock = new Object();
    private volatile o000Ooo0.OooO0o_2 componentManager;
    private boolean injected = false;
    private o000Ooo0.Oooo000_2 savedStateHandleHolder;

    public Hilt_TicketMsgActivity() {
        addOnContextAvailableListener(new InjectListener(this, 7));
    }

    public o000OooO.Oooo0_2 componentManager() {
        return lazyComponentManager();
    }

    public o000Ooo0.OooO0o_2 createComponentManager() {
        return new o000Ooo0.OooO0o_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o000OoOo.OooOOO_2.OooO00o(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag goes true before the casts, so a call that fails is never retried by later
        // calls.
        this.injected = true;
        MarkerInterfaceF component = (MarkerInterfaceF) generatedComponent();
        TicketMsgActivity activity = (TicketMsgActivity) this;
        // Fails fast when the generated component is missing or of the wrong type
        ((AppComponentImpl) component).getClass();
        activity.rvAdapter = new TicketMsgAdapter();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only if the application implements the same interface, so
        // savedStateHandleHolder can stay null.
        if (getApplication() instanceof o000OooO.Oooo0_2) {
            o000Ooo0.Oooo000_2 holder = lazyComponentManager().OooO0O0();
            this.savedStateHandleHolder = holder;
            if (holder.OooO00o()) {
                // The assignment happens only when holder.OooO00o() returns true; otherwise the
                // holder is left unchanged.
                holder.OooO00o = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o000Ooo0.Oooo000_2 savedStateHolder = this.savedStateHandleHolder;
        if (savedStateHolder != null) {
            savedStateHolder.OooO00o = null;
        }
    }

    public final o000Ooo0.OooO0o_2 lazyComponentManager() {
        // The volatile field lets this first check skip the lock once set, and the second check
        // under the lock keeps racing threads to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
