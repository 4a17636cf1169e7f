/*
 * Callers configure the dialog inside show(block), which sets the title, content and button
 * callbacks before the dialog appears. initView() attaches TipsDialogClickListener with 0 to the
 * negative button and 1 to the positive. The companion's onCancelClick and onConfirmClick run the
 * stored callbacks.
 */
package com.pelmelio.view

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pelmelio.R
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogTipsBinding
import listeners.TipsDialogClickListener

/**
 * 提示框：标题、内容、取消与确定按钮
 */
class TipsDialog(activity: Activity) : BaseDialog<BasePresenter<*>>(activity, R.style.dialog_tips, false) {

    val binding: DialogTipsBinding =
        DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_tips, null, false)

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initLayoutId(): View = binding.root

    private var positiveAutoDismiss = true
    private var positiveCallback: (TipsDialog) -> Unit = {}
    private var negativeCallback: (TipsDialog) -> Unit = {}

    override fun initView() {
        binding.tvNegative.setOnClickListener(TipsDialogClickListener(this, 0))
        binding.tvPositive.setOnClickListener(TipsDialogClickListener(this, 1))
    }

    fun show(block: TipsDialog.(TipsDialog) -> Unit): TipsDialog {
        // The title starts hidden on each show, so it appears only if the block calls title() with
        // non-empty text.
        binding.tvTitle.isVisible = false
        block(this)
        show()
        return this
    }

    fun title(text: String?) {
        binding.tvTitle.isVisible = !text.isNullOrEmpty()
        binding.tvTitle.text = text
    }

    fun content(text: String?) {
        binding.tvContent.text = text
    }

    fun positive(text: String? = null, autoDismiss: Boolean = true, callback: (TipsDialog) -> Unit = {}) {
        // Null or empty text keeps the layout's own label.
        if (!text.isNullOrEmpty()) binding.tvPositive.text = text
        // When autoDismiss is false, the dialog stays open after confirm and closing is left to
        // the callback.
        positiveAutoDismiss = autoDismiss
        positiveCallback = callback
    }

    fun negative(text: String? = null, callback: (TipsDialog) -> Unit = {}) {
        if (!text.isNullOrEmpty()) binding.tvNegative.text = text
        negativeCallback = callback
    }

    fun hideNegative() {
        binding.tvNegative.isVisible = false
    }

    fun hidePositive() {
        binding.tvPositive.isVisible = false
    }

    companion object {
        @JvmStatic
        fun onCancelClick(dialog: TipsDialog, view: View) {
            // Cancel always dismisses the dialog before its callback runs.
            dialog.dismiss()
            dialog.negativeCallback(dialog)
        }

        @JvmStatic
        fun onConfirmClick(dialog: TipsDialog, view: View) {
            // Confirm dismisses the dialog first only when positiveAutoDismiss is set.
            if (dialog.positiveAutoDismiss) dialog.dismiss()
            dialog.positiveCallback(dialog)
        }
    }
}
