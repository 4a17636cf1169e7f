package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import com.flipboard.bottomsheet.BottomSheetLayout
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.view.MyImageButton
import com.pelmelio.view.MyTextView

open class ActivityRegisterBindingImpl : ActivityRegisterBinding {
    // bit 0: included toolbar changed, bit 1: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * This is true from construction until the first executeBindings, because the flags begin at
     * -1L and invalidateAll then sets 2.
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
            mDirtyFlags = 2L
        }
        // The toolbar is invalidated directly, so its flags are set before the pass that
        // requestRebind schedules.
        toolbarSimpleBinding.invalidateAll()
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?) = true

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // If the toolbar were not given the owner, it would not share this screen's lifecycle.
        toolbarSimpleBinding.lifecycleOwner = lifecycleOwner
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast assumes local field 0 always carries a ViewToolbarSimpleBinding or
                // null.
                return onChangeToolbarSimple(`object` as ViewToolbarSimpleBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeToolbarSimple(toolbarSimple: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field-specific toolbar changes return false and set nothing, so only BR._all
            // triggers a rebind.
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
            // All bits are dropped, both the toolbar mark and the full invalidation, before the
            // toolbar is asked to run its own pending work.
            mDirtyFlags = 0L
        }
        executeBindingsOn(toolbarSimpleBinding)
    }

    /**
     * The 23 slots are: 0 for the root, 1 for the toolbar, and 2 to 22 for the 21 ids below.
     */
    constructor(root: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds))

    /**
     * The BottomSheetLayout comes from slot 2 through its id rather than being the root, so only
     * the root in slot 0 has its tag cleared. Another example is slot 19 (cb_agreement), which
     * becomes the AppCompatCheckBox.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, mapBindings: Array<Any?>) : super(bindingComponent, root, mapBindings[2] as BottomSheetLayout?, mapBindings[19] as AppCompatCheckBox?, mapBindings[9] as AppCompatEditText?, mapBindings[5] as AppCompatEditText?, mapBindings[17] as AppCompatEditText?, mapBindings[13] as AppCompatEditText?, mapBindings[14] as MyImageButton?, mapBindings[18] as LinearLayoutCompat?, mapBindings[8] as ShadowLayout?, mapBindings[4] as ShadowLayout?, mapBindings[16] as ShadowLayout?, mapBindings[12] as ShadowLayout?, mapBindings[22] as ShadowLayout?, mapBindings[1] as ViewToolbarSimpleBinding?, mapBindings[20] as MyTextView?, mapBindings[21] as MyTextView?, mapBindings[7] as MyTextView?, mapBindings[3] as MyTextView?, mapBindings[6] as MyTextView?, mapBindings[15] as MyTextView?, mapBindings[11] as MyTextView?, mapBindings[10] as MyTextView?) {
        (mapBindings[0] as LinearLayoutCompat).tag = null
        // Registration happens before invalidateAll, so the first scheduled pass already treats
        // the toolbar as contained in this binding.
        setContainedBinding(this.toolbarSimpleBinding)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23).apply {
            // The root in slot 0 holds the single view_toolbar_simple include, and its binding is
            // placed in slot 1.
            setIncludes(0,
            arrayOf("view_toolbar_simple"), intArrayOf(1),
            intArrayOf(R.layout.view_toolbar_simple))
        }
        /**
         * mapBindings uses these entries to place views into slots. For example, et_pwd goes to
         * slot 13 and ib_pwd to slot 14, which the superclass receives as its MyImageButton.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.bottom_sheet, 2)
            put(R.id.tv_email, 3)
            put(R.id.sl_email, 4)
            put(R.id.et_email, 5)
            put(R.id.tv_email_suffix, 6)
            put(R.id.tv_code, 7)
            put(R.id.sl_code, 8)
            put(R.id.et_code, 9)
            put(R.id.tv_send, 10)
            put(R.id.tv_pwd, 11)
            put(R.id.sl_pwd, 12)
            put(R.id.et_pwd, 13)
            put(R.id.ib_pwd, 14)
            put(R.id.tv_invite, 15)
            put(R.id.sl_invite, 16)
            put(R.id.et_invite, 17)
            put(R.id.ll_agreement, 18)
            put(R.id.cb_agreement, 19)
            put(R.id.tv_agreement_privacy, 20)
            put(R.id.tv_agreement_service, 21)
            put(R.id.sl_register, 22)
        }
    }
}
