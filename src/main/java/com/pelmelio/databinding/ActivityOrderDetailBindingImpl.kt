package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView

open class ActivityOrderDetailBindingImpl : ActivityOrderDetailBinding {
    // bit 0: included toolbar changed, bit 1: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Before the first pass the flags are -1L, so this is true. It is also true whenever the
     * toolbar reports its own pending work, even if this binding's flags are 0.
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
            // Value 2 sets bit 1, the full-invalidation mark, and drops any earlier bit 0, since a
            // full pass covers it.
            mDirtyFlags = 2L
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?) = true

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The same owner is forwarded to the toolbar so both levels observe lifecycle-aware data
        // under one lifecycle.
        toolbar.lifecycleOwner = lifecycleOwner
    }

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
                    // OR keeps a full invalidation that is still pending, so 2 | 1 = 3.
                    // executeBindings later clears both bits at once.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs. A toolbar change arriving
            // mid-pass therefore sets bit 0 again instead of being erased.
            mDirtyFlags = 0L
        }
        executeBindingsOn(toolbar)
    }

    /**
     * The 30 slots are: 0 for the root, 1 for the toolbar, and 2 to 29 for the ids below. Adding a
     * view means changing this count, the id map and the constructor together.
     */
    constructor(root: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds))

    /**
     * Slots are cast and passed in the superclass's parameter order, not slot order. For example,
     * slot 3 (iv_state) is the first view argument, slot 21 becomes the RecyclerView, and slot 10
     * (tv_trade_no) is the last.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, mapBindings: Array<Any?>) : super(bindingComponent, root, mapBindings[3] as MyImageView?, mapBindings[15] as LinearLayoutCompat?, mapBindings[11] as LinearLayoutCompat?, mapBindings[20] as LinearLayoutCompat?, mapBindings[17] as LinearLayoutCompat?, mapBindings[2] as LinearLayoutCompat?, mapBindings[13] as LinearLayoutCompat?, mapBindings[22] as LinearLayoutCompat?, mapBindings[21] as RecyclerView?, mapBindings[29] as ShadowLayout?, mapBindings[9] as ShadowLayout?, mapBindings[25] as LinearLayoutCompat?, mapBindings[1] as ViewToolbarSimpleBinding?, mapBindings[16] as MyTextView?, mapBindings[19] as MyTextView?, mapBindings[12] as MyTextView?, mapBindings[7] as MyTextView?, mapBindings[6] as MyTextView?, mapBindings[8] as MyTextView?, mapBindings[18] as MyTextView?, mapBindings[4] as MyTextView?, mapBindings[5] as MyTextView?, mapBindings[14] as MyTextView?, mapBindings[28] as MyTextView?, mapBindings[27] as MyTextView?, mapBindings[26] as MyTextView?, mapBindings[23] as MyTextView?, mapBindings[24] as MyTextView?, mapBindings[10] as MyTextView?) {
        (mapBindings[0] as LinearLayoutCompat).tag = null
        // The toolbar binding is registered as contained in this one before invalidateAll
        // schedules the first pass.
        setContainedBinding(this.toolbar)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(30).apply {
            // Index 0 is the root LinearLayoutCompat, which owns the single view_toolbar_simple
            // include. Its binding is placed in slot 1.
            setIncludes(0,
            arrayOf("view_toolbar_simple"), intArrayOf(1),
            intArrayOf(R.layout.view_toolbar_simple))
        }
        /**
         * mapBindings puts each id found under the root into its slot. For example, sl_cancel goes
         * to slot 9 and reaches the superclass as the second ShadowLayout argument.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.ll_state, 2)
            put(R.id.iv_state, 3)
            put(R.id.tv_state, 4)
            put(R.id.tv_state_info, 5)
            put(R.id.tv_plan_name, 6)
            put(R.id.tv_plan_cycle, 7)
            put(R.id.tv_plan_traffic, 8)
            put(R.id.sl_cancel, 9)
            put(R.id.tv_trade_no, 10)
            put(R.id.ll_discount_amount, 11)
            put(R.id.tv_discount_amount, 12)
            put(R.id.ll_surplus_amount, 13)
            put(R.id.tv_surplus_amount, 14)
            put(R.id.ll_balance_amount, 15)
            put(R.id.tv_balance_amount, 16)
            put(R.id.ll_refund_amount, 17)
            put(R.id.tv_refund_amount, 18)
            put(R.id.tv_create_at, 19)
            put(R.id.ll_payment, 20)
            put(R.id.recycler_view, 21)
            put(R.id.ll_total_balance, 22)
            put(R.id.tv_total_plan, 23)
            put(R.id.tv_total_plan_balance, 24)
            put(R.id.sl_total_coupon, 25)
            put(R.id.tv_total_coupon_name, 26)
            put(R.id.tv_total_coupon_balance, 27)
            put(R.id.tv_total_balance, 28)
            put(R.id.sl_buy, 29)
        }
    }
}
