/*
 * A password-change dialog: the caller sets a callback with positive() and opens it with
 * show(func). The callback receives the old and new password text on confirm. The lateinit binding
 * is only set in initLayoutId, so initView and the companion handlers depend on that having run.
 */
package com.pelmelio.ui.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.pelmelio.R
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogChangePwdBinding

class ChangePwdDialog(activity: Activity) : BaseDialog<BasePresenter<*>>(activity, R.style.dialog_tips) {
    private lateinit var binding: DialogChangePwdBinding
    /**
     * Null until positive() is called; while it is null, confirming does nothing.
     */
    private var positive: ((dialog: ChangePwdDialog, current: String, password: String) -> Unit)? = null

    override fun initLayoutId(): View {
        binding = DialogChangePwdBinding.inflate(LayoutInflater.from(mActivity))
        return binding.root
    }

    override fun initView() {
        binding.textNegative.setOnClickListener(ChangePwdClickListener(this, 1))
        binding.textPositive.setOnClickListener(ChangePwdClickListener(this, 0))
    }

    fun positive(click: ((dialog: ChangePwdDialog, current: String, password: String) -> Unit)? = null): ChangePwdDialog {
        positive = click
        return this
    }


    /**
     * Calls show() before func, so func always gets an already visible dialog; returns this for
     * chaining.
     */
    fun show(func: (ChangePwdDialog) -> Unit): ChangePwdDialog {
        show()
        func.invoke(this)
        return this
    }


    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: ChangePwdDialog, view: View) {
            // Reads both fields at click time, giving empty strings if nothing was typed; the
            // dialog is not dismissed here, so closing it is left to the callback.
            dialog.positive?.invoke(dialog, dialog.binding.editOldPassword.editableText.toString(), dialog.binding.editNewPassword.editableText.toString())
        }

        @JvmStatic
        fun onCancelClick(dialog: ChangePwdDialog, view: View) = dialog.dismiss()
    }

}
