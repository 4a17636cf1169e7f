/*
 * Concrete binding for the boot layout. The secondary constructor maps the inflated tree into
 * three slots, with the root at 0 and the two views with ids at 1 and 2, and passes them to the
 * base class. The layout binds no expressions, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelmelio.R

class ActivityBootBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityBootBinding(component, view,
                bindings[1] as android.widget.ImageView,
                bindings[2] as com.airbnb.lottie.LottieAnimationView
                ) {
    companion object {
        /**
         * Maps layout ids to slot indexes; mapBindings stores each view that has one of these ids
         * at the given slot.
         */
        private val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.img, 1)
            put(R.id.lav, 2)
        }
    }

    /**
     * Public entry point: mapBindings fills a three-slot array from the view tree, and the primary
     * constructor then casts the slots into the base fields.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds))

    /**
     * Starts with all bits set. It is declared before the init block, which runs after it and
     * lowers the value to 0x1 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    init {
        (bindings[0] as RelativeLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Accepts every variable id, because this layout declares no variables.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = true

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
    }
}
