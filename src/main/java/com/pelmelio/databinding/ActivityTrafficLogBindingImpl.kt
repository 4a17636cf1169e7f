package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.R

class ActivityTrafficLogBindingImpl private constructor(
    bindingComponent:DataBindingComponent?,
    root:View,
    bindings:Array<Any?>
) : ActivityTrafficLogBinding(
    bindingComponent,
    root,
    bindings[4] as RecyclerView?,
    bindings[3] as SwipeRefreshLayout?,
    bindings[1] as ViewToolbarSimpleBinding?,
    bindings[2] as ViewTrafficLogHeaderBinding?
) {
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 5, includedLayouts, viewIds)
    )

    @JvmField var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(toolbarBinding)
        setContainedBinding(headerBinding)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        toolbarBinding.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeHeaderBinding(`object` as ViewTrafficLogHeaderBinding?, fieldId)
            }
            1 -> {
                return onChangeToolbarBinding(`object` as ViewToolbarSimpleBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeToolbarBinding(`object`: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0: the included binding changed as a whole
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeHeaderBinding(`object`: ViewTrafficLogHeaderBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0: the included binding changed as a whole
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.lifecycleOwner = lifecycleOwner
        headerBinding.lifecycleOwner = lifecycleOwner
    }

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L
        }
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(headerBinding)
    }

    companion object {

        @JvmField val includedLayouts = ViewDataBinding.IncludedLayouts(5)

        @JvmField val viewIds = SparseIntArray()

        init {
            includedLayouts.setIncludes(
                0,
                arrayOf("view_toolbar_simple", "view_traffic_log_header"),
                intArrayOf(1, 2),
                intArrayOf(R.layout.view_toolbar_simple, R.layout.view_traffic_log_header)
            )
            viewIds.put(R.id.refresh_layout, 3)
            viewIds.put(R.id.recycler_view, 4)
        }
    }
}
