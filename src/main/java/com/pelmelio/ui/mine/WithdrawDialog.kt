/*
 * Collects a withdrawal choice through chained setters: onType and positive store callbacks, type
 * records and shows the current type, and show opens the dialog and then runs a setup function.
 * The type row and the confirm button hand back the dialog and the current type, with the confirm
 * also passing the trimmed account text. Neither of them dismisses the dialog, so that is left to
 * the callbacks.
 */
package com.pelmelio.ui.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.pelmelio.R
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogWithdrawBinding

class WithdrawDialog(activity: Activity) : BaseDialog<BasePresenter<*>>(activity, R.style.dialog_tips) {

    private lateinit var binding: DialogWithdrawBinding

    private var onType: ((WithdrawDialog, String) -> Unit)? = null

    private var positive: ((WithdrawDialog, String, String) -> Unit)? = null

    /**
     * Starts empty, so a confirm before type is called passes an empty type.
     */
    private var mCurrentType = ""

    override fun initLayoutId(): View {
        binding = DialogWithdrawBinding.inflate(LayoutInflater.from(mActivity))
        return binding.root
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initView() {
        binding.tvNegative.setOnClickListener { dismiss() }
        binding.tvPositive.setOnClickListener {
            positive?.invoke(this, mCurrentType, binding.etAccount.editableText.toString().trim())
        }
        binding.slType.setOnClickListener { onType?.invoke(this, mCurrentType) }
    }

    fun onType(click: ((WithdrawDialog, String) -> Unit)? = null): WithdrawDialog {
        this.onType = click
        return this
    }

    fun positive(click: ((WithdrawDialog, String, String) -> Unit)? = null): WithdrawDialog {
        this.positive = click
        return this
    }

    /**
     * Touches binding, so initLayoutId must have run first, or the lateinit access throws.
     */
    fun type(type: String): WithdrawDialog {
        mCurrentType = type
        binding.tvType.text = type
        return this
    }

    fun show(func: (WithdrawDialog) -> Unit): WithdrawDialog {
        show()
        func(this)
        return this
    }
}
