package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.BR
import com.pelmelio.R

class ActivityInviteBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityInviteBinding(component, view,
                bindings[3] as androidx.recyclerview.widget.RecyclerView,
                bindings[2] as androidx.swiperefreshlayout.widget.SwipeRefreshLayout,
                bindings[1] as com.pelmelio.databinding.ViewToolbarSimpleBinding
                ) {
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewsWithIds: SparseIntArray
        init {
            includedLayouts = ViewDataBinding.IncludedLayouts(4)
            includedLayouts.setIncludes(0, 
                arrayOf("view_toolbar_simple"),
                intArrayOf(1),
                intArrayOf(R.layout.view_toolbar_simple))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.refresh_layout, 2)
            viewsWithIds.put(R.id.recycler_view, 3)
        }
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds))

    private var mDirtyFlags: Long = -1

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(viewToolbarSimple)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return true
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        viewToolbarSimple.setLifecycleOwner(lifecycleOwner)
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        viewToolbarSimple.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (viewToolbarSimple.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewToolbarSimple(`object` as ViewToolbarSimpleBinding?, fieldId)
        }
        return false
    }
    private fun onChangeViewToolbarSimple(ViewToolbarSimple: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
        executeBindingsOn(viewToolbarSimple)
    }
    /* flag mapping
        flag 0 (0x1L): viewToolbarSimple
        flag 1 (0x2L): null
    flag mapping end*/
}
