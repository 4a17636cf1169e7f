/*
 * Attaches a dependency component to a node list fragment and injects it once the fragment is
 * attached. On attach, the host context is wrapped in a ComponentContextWrapper. inject then
 * builds the list adapter from the component's adapter dependency and assigns it to the
 * NodeListFragment subclass. The ComponentManager behind generatedComponent is created on first
 * request and reused after that. Both the layout inflater and getContext hand out component-aware
 * contexts.
 */
package com.pelmelio.ui.node

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.pelmelio.app.AppComponent
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BasePresenter
import dagger.hilt.EntryPoints
import componentholder.GeneratedComponentHolder
import componentmanager.ComponentContextWrapper
import componentmanager.ComponentManager
import app.download.ParcelWriter
import entrypoint.LoadingAction
import java.util.Objects

abstract class Hilt_NodeListFragment<P : BasePresenter<*>, R> : BaseFragment<P, R>(), GeneratedComponentHolder {
    /**
     * Wrapper around the host context. initComponentContext creates it at most once, and
     * getContext returns it.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the underlying fragment context
     * has become null.
     */
    private var disableGetContextFix: Boolean = false
    /**
     * Guards inject so the adapter is built on the first attach only, even though both onAttach
     * overloads call inject.
     */
    private var injected: Boolean = false
    private val componentManagerLock: Any = Any()
    /**
     * Volatile, so that the unlocked null check in lazyComponentManager sees a fully published
     * instance.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    open fun createComponentManager(): ComponentManager {
        return ComponentManager(this)
    }

    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The component context must wrap the same activity the fragment is attached to
        var parentContext: Context? = componentContext
        val ok = if (parentContext != null) {
            // Unwraps nested ContextWrappers until it reaches an Activity or a context that is not
            // a wrapper. A chain such as wrapper, wrapper, activity therefore compares equal to
            // the attached activity.
            while (parentContext is ContextWrapper && parentContext !is Activity) {
                parentContext = parentContext.baseContext
            }
            parentContext === activity
        } else
            true

        val message = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // A mismatch means a wrapper from an earlier attach points at a different activity than
        // the current one.
        if (!ok) {
            throw IllegalStateException(String.format(message))
        }
        initComponentContext()
        inject()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    fun initComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentContextWrapper(context, this)
            disableGetContextFix = ParcelWriter.shouldDisableGetContextFix(super.getContext())
        }
    }

    public override fun getContext(): Context? {
        // Before attach, and after detach when the fix is not disabled, this mirrors the base
        // class and returns null instead of the held wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }

        initComponentContext()
        return componentContext
    }

    open fun inject() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as NodeListFragment_GeneratedInjector
            val fragment = this as NodeListFragment
            val component = injector as AppComponent
            // rvAdapter is set from the singleton component's adapter dependency, so it is
            // available from onAttach onward.
            fragment.rvAdapter = NodeListAdapter(component.singletonComponent.adapterDependency)
        }
    }

    final override fun generatedComponent(): Any {
        return lazyComponentManager().generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with a ComponentContextWrapper makes views inflated by this fragment see the
        // same component-aware context as getContext.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    open fun componentManager(): GeneratedComponentHolder {
        return lazyComponentManager()
    }

    fun lazyComponentManager(): ComponentManager {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
            // Looks up the fragment's entry point on the component before building the factory
            (EntryPoints.get(this, LoadingAction::class.java) as AppComponent).singletonComponent
            // No Hilt view models: the Hilt factory would hand every class to the delegate
            return Objects.requireNonNull(defaultViewModelProviderFactory)
        }
}
