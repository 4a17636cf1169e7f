/*
 * Binds the notice detail layout by locating the root LinearLayoutCompat, the included simple
 * toolbar and the four views listed in sViewsWithIds, then handing them to the superclass. The
 * only state it tracks is whether the included toolbar needs rebinding. invalidateAll and toolbar
 * change callbacks set bits in mDirtyFlags, hasPendingBindings tests them, and executeBindings
 * clears them before running the toolbar's own pending work. The constructor ends with
 * invalidateAll, so the first pass covers both levels.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.R
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView

open class ActivityNoticeDetailBindingImpl : ActivityNoticeDetailBinding {
    // bit 0: included toolbar changed, bit 1: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mDirtyFlags starts at -1L with every bit set, so this reports pending work even before the
     * first executeBindings. After that it is true while any bit is set or while the toolbar still
     * has pending work. The toolbar is checked outside the lock.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarSimpleBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, so an earlier bit-0 mark is folded into
            // the full invalidation: 0x1 becomes 2.
            mDirtyFlags = 2L
        }
        // The toolbar is invalidated before requestRebind, so the single scheduled pass finds both
        // levels dirty.
        toolbarSimpleBinding.invalidateAll()
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?) = true

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarSimpleBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Local field 0 is the included toolbar. Any other id is not observed here and returns false,
     * which requests no rebind.
     */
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
            // Only a whole-object change (BR._all) marks bit 0. Any other field id of the toolbar
            // is ignored and returns false.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L
        }
        // Running the toolbar's pending bindings inside this pass means a rebind of this layout
        // also refreshes the included one.
        executeBindingsOn(toolbarSimpleBinding)
    }

    /**
     * There are 6 slots: 0 is the root, 1 is the included toolbar, and 2 to 5 are the ids in
     * sViewsWithIds.
     */
    constructor(root: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View?, mapBindings: Array<Any?>) : super(bindingComponent, root, mapBindings[4] as MyImageView?, mapBindings[1] as ViewToolbarSimpleBinding?, mapBindings[5] as MyTextView?, mapBindings[2] as MyTextView?, mapBindings[3] as MyTextView?) {
        (mapBindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(this.toolbarSimpleBinding)
        // The root view is tagged with this binding so the binding can be found again from the
        // view, for example with DataBindingUtil.getBinding.
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /**
         * The view in slot 0 holds one include of view_toolbar_simple, and that include's binding
         * goes to slot 1. The size 6 matches the count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6).apply {
            setIncludes(0,
            arrayOf("view_toolbar_simple"), intArrayOf(1),
            intArrayOf(R.layout.view_toolbar_simple))
        }
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_name, 2)
            put(R.id.tv_time, 3)
            put(R.id.iv, 4)
            put(R.id.tv_content, 5)
        }
    }
}
