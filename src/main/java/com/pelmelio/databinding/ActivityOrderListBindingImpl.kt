package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.R

open class ActivityOrderListBindingImpl : ActivityOrderListBinding {
    // bit 0: included toolbar changed, bit 1: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1L

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending toolbar work also counts, so a host waiting on this binding waits for the
        // included layout too.
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        // Invalidating the toolbar here makes its own flags non-zero, so executeBindingsOn below
        // rebinds it in the same pass.
        toolbar.invalidateAll()
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?) = true

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.lifecycleOwner = lifecycleOwner
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeToolbarSimple(`object` as ViewToolbarSimpleBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeToolbarSimple(toolbarSimple: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    // Bit 0 is OR-ed in, so a pending full invalidation (2) stays set and the
                    // value becomes 3.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        synchronized(this) {
            // Clearing happens first and under the lock, and the toolbar call runs afterwards,
            // outside it.
            mDirtyFlags = 0L
        }
        executeBindingsOn(toolbar)
    }

    /**
     * The 4 slots are: root in 0, toolbar in 1, refresh_layout in 2 and recycler_view in 3.
     */
    constructor(root: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    /**
     * The superclass takes the RecyclerView from slot 3, the SwipeRefreshLayout from slot 2, then
     * the toolbar binding from slot 1. The root in slot 0 has its tag cleared because it is not
     * stored as a field.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, mapBindings: Array<Any?>) : super(bindingComponent, root, mapBindings[3] as RecyclerView?, mapBindings[2] as SwipeRefreshLayout?, mapBindings[1] as ViewToolbarSimpleBinding?) {
        (mapBindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(this.toolbar)
        setRootTag(root)
        // Construction ends with flags at 2 and a rebind requested.
        invalidateAll()
    }

    companion object {
        /**
         * The root in slot 0 owns the view_toolbar_simple include, and its binding is stored in
         * slot 1.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0,
            arrayOf("view_toolbar_simple"), intArrayOf(1),
            intArrayOf(R.layout.view_toolbar_simple))
        }
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.refresh_layout, 2)
            put(R.id.recycler_view, 3)
        }
    }
}
