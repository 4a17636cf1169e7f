/*
 * Binds the shop screen layout, which has no variables. It holds the bottom sheet, the swipe
 * refresh layout and the recycler view from the mapped views, and all of its binding work goes to
 * the included status bar binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on that included binding. A field change reported by the included
 * binding sets bit 0x1.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flipboard.bottomsheet.BottomSheetLayout
import com.pelmelio.R

/**
 * The base constructor takes slots 0, 4, 3 and 2 of the five-slot mapped array; slot 1 is used
 * only in init.
 */
open class FragmentShopBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : com.pelmelio.databinding.FragmentShopBinding(bindingComponent, root,
        bindings[0] as BottomSheetLayout?, bindings[4] as RecyclerView?,
        bindings[3] as SwipeRefreshLayout?, bindings[2] as ViewStatusBarTransBinding?) {

    // The views are mapped once here and the shared ones are handed to the base binding.
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * Replaced with 0x2 by invalidateAll at the end of init. The bits are only tested against
     * zero, so they serve hasPendingBindings and are cleared by each pass.
     */
    @JvmField
    var _dirtyFlags: Long = -1L


    public final override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x2L
        }
        statusBarBinding.invalidateAll()
        requestRebind()
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (statusBarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Returns true for every id and stores nothing.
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
     * Field id 0 from the included binding sets 0x1 and returns true; other field ids return
     * false.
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
        statusBarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Clears the bits under the lock and rebinds the included binding. No other view of this
     * layout is written here.
     */
    public final override fun executeBindings(): Unit {
        synchronized(this) {
            _dirtyFlags = 0
        }
        executeBindingsOn(statusBarBinding)
    }

    companion object {
        /**
         * Slot 1 contains the include of view_status_bar_trans, whose binding is stored at slot 2.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts =
                {
                    val includes = ViewDataBinding.IncludedLayouts(5)
                    includes.setIncludes(
                            1,
                            arrayOf("view_status_bar_trans"),
                            intArrayOf(2),
                            intArrayOf( R.layout.view_status_bar_trans )
                    )
                    includes
                }()
        @JvmField
        val sViewsWithIds: SparseIntArray =
                {
                    val viewIds = SparseIntArray()
                    viewIds.put(R.id.refresh_layout, 3)
                    viewIds.put(R.id.recycler_view, 4)
                    viewIds
                }()
    }
    init {
        this.bottomSheet.setTag(null)
        (bindings[1] as LinearLayoutCompat).setTag(null)
        setContainedBinding(this.statusBarBinding)
        setRootTag(root)
        // Runs last, after the include is registered, so the first pass also reaches the status
        // bar binding.
        invalidateAll()
    }
}
