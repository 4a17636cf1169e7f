package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.R
import com.pelmelio.view.MyTextView

class ActivityWalletBindingImpl private constructor(
    bindingComponent:DataBindingComponent?,
    root:View,
    bindings:Array<Any?>
) : ActivityWalletBinding(
    bindingComponent,
    root,
    bindings[1] as ViewToolbarSimpleBinding?,
    bindings[2] as MyTextView?,
    bindings[3] as MyTextView?
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, includedLayouts, viewIds)
    )

    @JvmField var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(toolbarBinding)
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
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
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
    }

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L
        }
        executeBindingsOn(toolbarBinding)
    }

    companion object {

        @JvmField val includedLayouts = ViewDataBinding.IncludedLayouts(4)

        @JvmField val viewIds = SparseIntArray()

        init {
            includedLayouts.setIncludes(
                0,
                arrayOf("view_toolbar_simple"),
                intArrayOf(1),
                intArrayOf(R.layout.view_toolbar_simple)
            )
            viewIds.put(R.id.tv_balance, 2)
            viewIds.put(R.id.tv_unit, 3)
        }
    }
}
