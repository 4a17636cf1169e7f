/*
 * Binds a layout with a TabLayout, a ViewPager2 and two includes, a simple toolbar and an
 * empty-message view, gathered by mapBindings into five slots and cast by the private constructor
 * into the fields of ActivityNodeBinding. Both included bindings are registered as contained,
 * share this binding's lifecycle owner, and are invalidated, checked for pending work and executed
 * in the order toolbar then empty message. mDirtyFlags has three bits: 0x1 toolbar change, 0x2
 * empty-message change, 0x4 full invalidation.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.BR
import com.pelmelio.R

class ActivityNodeBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityNodeBinding(component, view,
                bindings[2] as com.pelmelio.databinding.ViewEmptyMsgBinding
                ,
                bindings[3] as com.google.android.material.tabs.TabLayout,
                bindings[1] as com.pelmelio.databinding.ViewToolbarSimpleBinding
                ,
                bindings[4] as androidx.viewpager2.widget.ViewPager2
                ) {
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewsWithIds: SparseIntArray
        init {
            // Five slots: 0 the root RelativeLayout holding both includes, 1 the toolbar, 2 the
            // empty message, 3 tab_layout, 4 viewpager.
            includedLayouts = ViewDataBinding.IncludedLayouts(5)
            // The include names, slot indexes and layout ids are parallel arrays and must stay
            // aligned by position.
            includedLayouts.setIncludes(0, 
                arrayOf("view_toolbar_simple", "view_empty_msg"),
                intArrayOf(1, 2),
                intArrayOf(R.layout.view_toolbar_simple, R.layout.view_empty_msg))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.tab_layout, 3)
            viewsWithIds.put(R.id.viewpager, 4)
        }
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewsWithIds))

    /**
     * -1 marks all bits dirty; init then sets it to 0x4 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    init {
        setContainedBinding(viewEmptyMsg)
        (bindings[0] as RelativeLayout).tag = null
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
        viewEmptyMsg.setLifecycleOwner(lifecycleOwner)
    }

    override fun invalidateAll() {
        synchronized(this) {
                // With two includes the full-invalidation bit moves up to 0x4, above the two
                // per-include bits.
                mDirtyFlags = 0x4L
        }
        viewToolbarSimple.invalidateAll()
        viewEmptyMsg.invalidateAll()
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
        // Reached only when the toolbar has nothing pending, since the first true returns early.
        if (viewEmptyMsg.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewToolbarSimple(`object` as ViewToolbarSimpleBinding?, fieldId)
            // Local id 1 maps to the empty-message include and sets bit 0x2.
            1 -> return onChangeViewEmptyMsg(`object` as ViewEmptyMsgBinding?, fieldId)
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
    private fun onChangeViewEmptyMsg(ViewEmptyMsg: ViewEmptyMsgBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        // Example: state 0x4 plus an empty-message _all change gives 0x6; a
                        // toolbar change then makes 0x7.
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        synchronized(this) {
            // Zeroed before either include runs, so changes during those runs set bits again.
            mDirtyFlags = 0
        }
        executeBindingsOn(viewToolbarSimple)
        executeBindingsOn(viewEmptyMsg)
    }
    /* flag mapping
        flag 0 (0x1L): viewToolbarSimple
        flag 1 (0x2L): viewEmptyMsg
        flag 2 (0x4L): null
    flag mapping end*/
}
