/*
 * Provides the dependency-injection plumbing behind ShopFragment. Either onAttach overload first
 * wraps the host context in a FragmentContextWrapper and then calls inject(), which creates the
 * fragment's two adapters only once. The component manager is built lazily under a lock, and
 * generatedComponent() reads from it. getContext() hands out the shared wrapper, while
 * onGetLayoutInflater() clones the inflater into a fresh wrapper, so inflated views see the
 * component context instead of the bare host.
 */
package com.pelmelio.ui.shop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BasePresenter
import dagger.hilt.EntryPoints
import components.GeneratedComponentHolder
import contextfix.GetContextFix
import entrypoint.LoadingAction
import injection.FragmentInjector
import java.util.Objects
import kotlin.jvm.internal.OooO0o_2
import managers.ComponentManager
import managers.FragmentContextWrapper

abstract class Hilt_ShopFragment<P : BasePresenter<*>, R : Any> : BaseFragment<P, R>(), GeneratedComponentHolder {
    /**
     * Volatile so that a manager written inside the synchronized block in
     * fragmentComponentManager() is seen by threads that read it without taking the lock.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject(), so this flag stops a second call from replacing
     * adapters that are already in place.
     */
    private var injected = false

    /**
     * Hands back the superclass factory unchanged; requireNonNull throws NullPointerException if
     * that factory is null.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegateFactory = super.defaultViewModelProviderFactory
            EntryPoints.get(this, LoadingAction::class.java)
            // No Hilt view models: the Hilt factory would hand every class to the delegate
            return Objects.requireNonNull(delegateFactory)
        }

    open fun inject() {
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
            // Assumes the concrete subclass is ShopFragment; any other subclass would fail here
            // with ClassCastException.
            val fragment = this as ShopFragment
            fragment.rvAdapter = ShopAdapter()
            fragment.mShopDetailAdapter = ShopDetailAdapter()
        }
    }

    /**
     * Made once on the first attach or getContext() call and reused after that, so every caller of
     * getContext() gets the same wrapper.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Read once, at the same moment the wrapper is made, and not checked again afterwards.
     */
    private var disableGetContextFix = false

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)

        initializeComponentContext()

        inject()
    }

    /**
     * Returns null while the fragment has no host context, unless disableGetContextFix is set, in
     * which case any wrapper already made keeps being returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }

        initializeComponentContext()

        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // A new wrapper is made around the inflater on each call, rather than reusing
        // componentContext.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    @CallSuper
    @MainThread
    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // The component context must still belong to the activity being attached
        var context: Context? = componentContext
        val attachedToSameActivity: Boolean
        if (context != null) {
            // Unwraps nested wrappers until it reaches an Activity or a non-wrapper. For example,
            // wrapper → theme wrapper → activity A ends at A, and reattaching to activity B then
            // throws.
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            attachedToSameActivity = context === activity
        } else {
            // On the first attach there is no wrapper yet, so there is nothing to compare.
            attachedToSameActivity = true
        }
        val message = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        if (!attachedToSameActivity) {
            throw IllegalStateException(String.format(message, *arrayOf<Any>()))
        }

        // Comes after the check, so an existing wrapper is only reused when it belongs to this
        // same activity.
        initializeComponentContext()

        inject()
    }

    /**
     * Only consulted on the first call to fragmentComponentManager(); later calls reuse the stored
     * manager.
     */
    open fun createComponentManager(): ComponentManager {
        return ComponentManager(this)
    }

    open fun componentManager(): GeneratedComponentHolder {
        return fragmentComponentManager()
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock keeps two racing threads from each creating one.
     */
    fun fragmentComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return fragmentComponentManager().generatedComponent()
    }

}
