/*
 * Binds a layout whose inflated tree mapBindings scans into nine slots, which the private
 * constructor casts to the typed fields of ActivityAccessControlBinding. Slot 1, a RelativeLayout,
 * holds an included view_status_bar_trans layout whose binding sits in slot 2, and lifecycle,
 * invalidate, pending and execute calls are all passed on to that binding. mDirtyFlags carries the
 * state: bit 0x1 marks a change reported by the included binding and bit 0x2 a full invalidation,
 * each set under the object lock and cleared by executeBindings.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.BR
import com.pelmelio.R

class ActivityAccessControlBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityAccessControlBinding(component, view,
                bindings[7] as androidx.appcompat.widget.AppCompatEditText,
                bindings[3] as com.pelmelio.view.MyImageButton,
                bindings[6] as com.pelmelio.view.MyImageButton,
                bindings[5] as com.pelmelio.view.MyImageButton,
                bindings[8] as androidx.recyclerview.widget.RecyclerView,
                bindings[2] as com.pelmelio.databinding.ViewStatusBarTransBinding
                ,
                bindings[4] as com.pelmelio.view.MyTextView
                ) {
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewsWithIds: SparseIntArray
        init {
            // Nine slots: 0 and 1 are the root and the RelativeLayout, 2 the included binding, 3
            // to 8 the views with ids; the count must match the 9 given to mapBindings.
            includedLayouts = ViewDataBinding.IncludedLayouts(9)
            includedLayouts.setIncludes(1, 
                arrayOf("view_status_bar_trans"),
                intArrayOf(2),
                intArrayOf(R.layout.view_status_bar_trans))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.ib_back, 3)
            viewsWithIds.put(R.id.tv_title, 4)
            viewsWithIds.put(R.id.ib_search, 5)
            viewsWithIds.put(R.id.ib_right, 6)
            viewsWithIds.put(R.id.et_search, 7)
            viewsWithIds.put(R.id.recycler_view, 8)
        }
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewsWithIds))

    /**
     * Initialised to -1 with every bit set, then reset to 0x2 when the init block calls
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        (bindings[1] as RelativeLayout).tag = null
        // Links the included binding to this one so it is treated as part of this binding.
        setContainedBinding(viewStatusBarTrans)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // Returns true for any id and stores nothing.
        return true
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        viewStatusBarTrans.setLifecycleOwner(lifecycleOwner)
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        viewStatusBarTrans.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The included binding is checked outside the lock, after this binding's own flags are
        // found clear.
        if (viewStatusBarTrans.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewStatusBarTrans(`object` as ViewStatusBarTransBinding?, fieldId)
        }
        return false
    }
    private fun onChangeViewStatusBarTrans(ViewStatusBarTrans: ViewStatusBarTransBinding?, fieldId: Int): Boolean {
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
            // Flags are cleared before the included binding runs, so a change reported during that
            // run sets its bit again.
            mDirtyFlags = 0
        }
        executeBindingsOn(viewStatusBarTrans)
    }
    /* flag mapping
        flag 0 (0x1L): viewStatusBarTrans
        flag 1 (0x2L): null
    flag mapping end*/
}
