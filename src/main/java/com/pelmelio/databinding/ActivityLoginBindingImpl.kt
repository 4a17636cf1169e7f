/*
 * Binds a layout whose view tree mapBindings spreads over eighteen slots, cast by the private
 * constructor into the fields of ActivityLoginBinding: a checkbox, two edit texts, an image
 * button, a row, three shadow layouts, eight text views and an included status-bar binding. That
 * included view_status_bar_trans binding, slot 1 under the root LinearLayoutCompat, gets the
 * lifecycle owner and every invalidation and execution this binding gets, and its pending state is
 * reported as this binding's. State is a two-bit mDirtyFlags, 0x1 for an included change and 0x2
 * for a full invalidation, read and written under the object lock.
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

class ActivityLoginBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityLoginBinding(component, view,
                bindings[12] as androidx.appcompat.widget.AppCompatCheckBox,
                bindings[5] as androidx.appcompat.widget.AppCompatEditText,
                bindings[9] as androidx.appcompat.widget.AppCompatEditText,
                bindings[10] as com.pelmelio.view.MyImageButton,
                bindings[11] as androidx.appcompat.widget.LinearLayoutCompat,
                bindings[4] as com.lihang.ShadowLayout,
                bindings[15] as com.lihang.ShadowLayout,
                bindings[8] as com.lihang.ShadowLayout,
                bindings[1] as com.pelmelio.databinding.ViewStatusBarTransBinding
                ,
                bindings[2] as com.pelmelio.view.MyTextView,
                bindings[13] as com.pelmelio.view.MyTextView,
                bindings[14] as com.pelmelio.view.MyTextView,
                bindings[17] as com.pelmelio.view.MyTextView,
                bindings[3] as com.pelmelio.view.MyTextView,
                bindings[7] as com.pelmelio.view.MyTextView,
                bindings[6] as com.pelmelio.view.MyTextView,
                bindings[16] as com.pelmelio.view.MyTextView
                ) {
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewsWithIds: SparseIntArray
        init {
            // Eighteen slots: 0 root, 1 the include, 2 to 17 the views with ids; the same 18 must
            // go to mapBindings in the public constructor.
            includedLayouts = ViewDataBinding.IncludedLayouts(18)
            includedLayouts.setIncludes(0, 
                arrayOf("view_status_bar_trans"),
                intArrayOf(1),
                intArrayOf(R.layout.view_status_bar_trans))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.tv_ad, 2)
            viewsWithIds.put(R.id.tv_email, 3)
            viewsWithIds.put(R.id.sl_email, 4)
            viewsWithIds.put(R.id.et_email, 5)
            viewsWithIds.put(R.id.tv_pwd, 6)
            viewsWithIds.put(R.id.tv_forget, 7)
            viewsWithIds.put(R.id.sl_pwd, 8)
            viewsWithIds.put(R.id.et_pwd, 9)
            viewsWithIds.put(R.id.ib_pwd, 10)
            viewsWithIds.put(R.id.ll_agreement, 11)
            viewsWithIds.put(R.id.cb_agreement, 12)
            viewsWithIds.put(R.id.tv_agreement_privacy, 13)
            viewsWithIds.put(R.id.tv_agreement_service, 14)
            viewsWithIds.put(R.id.sl_login, 15)
            viewsWithIds.put(R.id.tv_register, 16)
            viewsWithIds.put(R.id.tv_cr, 17)
        }
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 18, includedLayouts, viewsWithIds))

    /**
     * -1 sets every bit until invalidateAll in the init block replaces it with 0x2.
     */
    private var mDirtyFlags: Long = -1

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(viewStatusBarTrans)
        setRootTag(view)
        // Called last so the tag reset and contained binding are in place before the first rebind
        // is requested.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // Accepts any variable id with true, keeping nothing.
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
        // Invalidates the included binding too, since executeBindings below runs it as part of
        // this rebind.
        viewStatusBarTrans.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (viewStatusBarTrans.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local id 0 is the status-bar include; unknown ids return false, so no rebind
            // follows.
            0 -> return onChangeViewStatusBarTrans(`object` as ViewStatusBarTransBinding?, fieldId)
        }
        return false
    }
    private fun onChangeViewStatusBarTrans(ViewStatusBarTrans: ViewStatusBarTransBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        // OR keeps a pending 0x2: invalidated state 0x2 plus an include change
                        // becomes 0x3.
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        synchronized(this) {
            // Cleared first so that changes raised while the include executes set a bit again.
            mDirtyFlags = 0
        }
        executeBindingsOn(viewStatusBarTrans)
    }
    /* flag mapping
        flag 0 (0x1L): viewStatusBarTrans
        flag 1 (0x2L): null
    flag mapping end*/
}
