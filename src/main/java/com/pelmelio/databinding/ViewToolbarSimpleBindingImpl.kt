/*
 * Binds the simple toolbar layout, which has no variables. The back and right buttons, the title
 * and the root RelativeLayout come from a five-slot view mapping, and all of its binding work goes
 * to the included status bar binding. Every call on that included binding uses a safe call, so a
 * null include is skipped.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelmelio.R
import com.pelmelio.view.MyImageButton
import com.pelmelio.view.MyTextView

open class ViewToolbarSimpleBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    ibBack: MyImageButton?,
    ibRight: MyImageButton?,
    llRoot: RelativeLayout?,
    statusBar: ViewStatusBarTransBinding?,
    tvTitle: MyTextView?
) : com.pelmelio.databinding.ViewToolbarSimpleBinding(bindingComponent, root, ibBack, ibRight,
        llRoot, statusBar, tvTitle) {
    /**
     * Starts at zero, but the mapping constructor ends with invalidateAll, which sets 0x2.
     */
    @JvmField
    var _dirtyFlags: Long = 0L

    /**
     * Builds the include record inline: the view at slot 0 contains view_status_bar_trans, whose
     * binding is stored at slot 1, and slots 2 to 4 come from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("view_status_bar_trans"), intArrayOf(1), intArrayOf(R.layout.view_status_bar_trans))
        }, sViewsWithIds))

    /**
     * Only this path clears toolbarLayout's tag, registers the included binding and schedules the
     * first pass. Building through the primary constructor with ready views does none of these.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root, bindings[2] as MyImageButton?, bindings[3] as MyImageButton?,
        bindings[0] as RelativeLayout?, bindings[1] as ViewStatusBarTransBinding?, bindings[4] as MyTextView?
    ) {
        toolbarLayout.tag = null
        setContainedBinding(statusBarBinding)
        setRootTag(root)
        invalidateAll()
    }


    public final override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x2L
        }
        statusBarBinding?.invalidateAll()
        requestRebind()
    }

    /**
     * A null include counts as having nothing pending.
     */
    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (statusBarBinding?.hasPendingBindings() == true) {
            return true
        }
        return false
    }

    /**
     * Returns true for any id without storing a value.
     */
    public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return true
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return externalSet0(`object` as ViewStatusBarTransBinding?, fieldId)
            }
        }
        return false
    }
    /**
     * Field id 0 sets 0x1 and returns true; other field ids are reported as unhandled.
     */
    private fun externalSet0(statusBarBinding: ViewStatusBarTransBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        this._dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) : Unit {
        super.setLifecycleOwner(lifecycleOwner)
        statusBarBinding?.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only clears the bits and rebinds the include; no view of the toolbar itself is written here.
     */
    public final override fun executeBindings(): Unit {
        synchronized(this) {
            _dirtyFlags = 0
        }
        executeBindingsOn(statusBarBinding)
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
                {
                    val viewIds = SparseIntArray()
                    viewIds.put(R.id.ib_back, 2)
                    viewIds.put(R.id.ib_right, 3)
                    viewIds.put(R.id.tv_title, 4)
                    viewIds
                }()
    }
}
