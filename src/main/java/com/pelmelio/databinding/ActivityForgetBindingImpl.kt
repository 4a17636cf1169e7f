/*
 * Binds a layout by letting mapBindings collect fourteen slots from the view tree and casting
 * them, in the private constructor, into the fields of ActivityForgetBinding: edit texts, a
 * button, shadow layouts, text views and an included toolbar binding. The root LinearLayoutCompat
 * in slot 0 holds the view_toolbar_simple include, whose binding occupies slot 1 and receives
 * every lifecycle owner, invalidation, pending check and execution this binding gets. mDirtyFlags
 * tracks work: 0x1 when the toolbar reports a change, 0x2 after invalidateAll. Nothing else is
 * bound, so a rebind only clears the flags and runs the toolbar binding.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.BR
import com.pelmelio.R

class ActivityForgetBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityForgetBinding(component, view,
                bindings[7] as androidx.appcompat.widget.AppCompatEditText,
                bindings[4] as androidx.appcompat.widget.AppCompatEditText,
                bindings[11] as androidx.appcompat.widget.AppCompatEditText,
                bindings[12] as com.pelmelio.view.MyImageButton,
                bindings[6] as com.lihang.ShadowLayout,
                bindings[13] as com.lihang.ShadowLayout,
                bindings[3] as com.lihang.ShadowLayout,
                bindings[10] as com.lihang.ShadowLayout,
                bindings[1] as com.pelmelio.databinding.ViewToolbarSimpleBinding
                ,
                bindings[5] as com.pelmelio.view.MyTextView,
                bindings[2] as com.pelmelio.view.MyTextView,
                bindings[9] as com.pelmelio.view.MyTextView,
                bindings[8] as com.pelmelio.view.MyTextView
                ) {
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewsWithIds: SparseIntArray
        init {
            // Fourteen slots: 0 the root, 1 the toolbar include, 2 to 13 the views put into
            // viewsWithIds below; the size must equal the 14 passed to mapBindings.
            includedLayouts = ViewDataBinding.IncludedLayouts(14)
            includedLayouts.setIncludes(0, 
                arrayOf("view_toolbar_simple"),
                intArrayOf(1),
                intArrayOf(R.layout.view_toolbar_simple))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.tv_email, 2)
            viewsWithIds.put(R.id.sl_email, 3)
            viewsWithIds.put(R.id.et_email, 4)
            viewsWithIds.put(R.id.tv_code, 5)
            viewsWithIds.put(R.id.sl_code, 6)
            viewsWithIds.put(R.id.et_code, 7)
            viewsWithIds.put(R.id.tv_send, 8)
            viewsWithIds.put(R.id.tv_pwd, 9)
            viewsWithIds.put(R.id.sl_pwd, 10)
            viewsWithIds.put(R.id.et_pwd, 11)
            viewsWithIds.put(R.id.ib_pwd, 12)
            viewsWithIds.put(R.id.sl_commit, 13)
        }
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 14, includedLayouts, viewsWithIds))

    /**
     * Set to -1 here but overwritten with 0x2 by invalidateAll in the init block, which runs after
     * this initializer.
     */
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
                // 0x2 stands for a full rebind; it replaces any earlier bits instead of adding to
                // them.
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
            // Only local id 0, the toolbar, is handled; any other id returns false and asks for no
            // rebind.
            0 -> return onChangeViewToolbarSimple(`object` as ViewToolbarSimpleBinding?, fieldId)
        }
        return false
    }
    private fun onChangeViewToolbarSimple(ViewToolbarSimple: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        // Worked case: after invalidateAll (0x2), a toolbar _all change gives 0x2
                        // or 0x1 = 0x3.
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
