/*
 * Dialog for moving balance: it shows the current balance, a tip naming the app, and an input
 * field. On confirm, the trimmed input is handed to the positive callback. balance and positive
 * return the dialog for chaining. Both buttons use TransferClickListener, with codes 0 and 1.
 */
package com.pelmelio.ui.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.pelmelio.R
import com.pelmelio.app.getAsString
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogTransferBinding

class TransferDialog(activity: Activity) : BaseDialog<BasePresenter<*>>(activity, R.style.dialog_tips) {

    private lateinit var binding: DialogTransferBinding
    private var positive: ((TransferDialog, String) -> Unit)? = null

    fun balance(balance: Int): TransferDialog {
        // binding is lateinit, so this throws if called before initLayoutId has assigned it;
        // show(func) runs its block only after show().
        this.binding.tvBalance.text = balance.toPriceShow()
        return this
    }

    fun positive(click: ((TransferDialog, String) -> Unit)? = null): TransferDialog {
        positive = click
        return this
    }

    fun show(func: TransferDialog.() -> Unit): TransferDialog {
        show()
        func()
        return this
    }

    override fun initLayoutId(): View {
        return DialogTransferBinding.inflate(LayoutInflater.from(mActivity)).apply {
            binding = this
        }.root
    }

    override fun initView() {
        binding.tvTips.text = "划转后的余额仅用于${getAsString(R.string.app_name)}"
        binding.run {
            tvPositive.setOnClickListener(TransferClickListener(this@TransferDialog, 0))
            tvNegative.setOnClickListener(TransferClickListener(this@TransferDialog, 1))
        }
    }

    /**
     * The dialog needs no presenter, so null is returned.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: TransferDialog, view: View) {
            // The dialog stays open and the callback decides whether to dismiss it; input such as
            // "  100 " arrives as "100", and with no callback set the click does nothing.
            dialog.positive?.invoke(dialog, dialog.binding.etBalance.editableText.toString().trim())
        }

        @JvmStatic
        fun onCancelClick(dialog: TransferDialog, view: View) = dialog.dismiss()
    }
}
