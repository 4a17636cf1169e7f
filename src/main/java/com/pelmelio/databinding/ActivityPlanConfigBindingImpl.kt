package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.flipboard.bottomsheet.BottomSheetLayout
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.view.MyTextView

open class ActivityPlanConfigBindingImpl : ActivityPlanConfigBinding {
    // bit 0: included toolbar changed, bit 1: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The flags are non-zero from construction (-1L, then 2) until executeBindings, so this stays
     * true until a pass has run.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Bit 1 replaces whatever was set, because a full pass makes the single toolbar bit
            // redundant.
            mDirtyFlags = 2L
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?) = true

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The superclass gets the owner first, then the toolbar, so both bindings are tied to one
        // lifecycle.
        toolbar.lifecycleOwner = lifecycleOwner
    }

    /**
     * Only local field 0, the toolbar, is handled. Returning true makes the caller schedule a
     * rebind.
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
            BR._all -> {
                synchronized(this) {
                    // Bit 0 marks the toolbar as changed and keeps any bit 1 already set.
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
        // Forwarding happens even when only bit 1 was set, so a full invalidation also rebinds the
        // toolbar.
        executeBindingsOn(toolbar)
    }

    /**
     * The 16 slots are: 0 for the BottomSheetLayout root, 1 for the inner LinearLayoutCompat, 2
     * for the toolbar, and 3 to 15 for the 13 ids below.
     */
    constructor(root: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds))

    /**
     * The superclass keeps slot 0 as its BottomSheetLayout field. Other slots are reordered: for
     * example, slot 7 (et_coupon) becomes the AppCompatEditText and slot 6 the RecyclerView.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, mapBindings: Array<Any?>) : super(bindingComponent, root, mapBindings[0] as BottomSheetLayout?, mapBindings[7] as AppCompatEditText?, mapBindings[6] as RecyclerView?, mapBindings[15] as ShadowLayout?, mapBindings[8] as ShadowLayout?, mapBindings[11] as LinearLayoutCompat?, mapBindings[2] as ViewToolbarSimpleBinding?, mapBindings[3] as MyTextView?, mapBindings[5] as MyTextView?, mapBindings[14] as MyTextView?, mapBindings[13] as MyTextView?, mapBindings[12] as MyTextView?, mapBindings[9] as MyTextView?, mapBindings[10] as MyTextView?, mapBindings[4] as MyTextView?) {
        // Both the root and the inner layout in slot 1 have their tags cleared, since mapBindings
        // has already read them.
        this.bottomSheet.setTag(null)
        (mapBindings[1] as LinearLayoutCompat).tag = null
        setContainedBinding(this.toolbar)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16).apply {
            // The include's owner is slot 1, the LinearLayoutCompat, not the root, and the toolbar
            // binding goes to slot 2.
            setIncludes(1,
            arrayOf("view_toolbar_simple"), intArrayOf(2),
            intArrayOf(R.layout.view_toolbar_simple))
        }
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_name, 3)
            put(R.id.tv_traffic, 4)
            put(R.id.tv_plan_detail, 5)
            put(R.id.recycler_view, 6)
            put(R.id.et_coupon, 7)
            put(R.id.sl_check_coupon, 8)
            put(R.id.tv_total_plan, 9)
            put(R.id.tv_total_plan_balance, 10)
            put(R.id.sl_total_coupon, 11)
            put(R.id.tv_total_coupon_name, 12)
            put(R.id.tv_total_coupon_balance, 13)
            put(R.id.tv_total_balance, 14)
            put(R.id.sl_buy, 15)
        }
    }
}
