package com.pelmelio.view

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pelmelio.R
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogTipsBinding

/**
 * 提示框：标题、内容、取消与确定按钮
 */
class TipsDialog(activity: Activity) : BaseDialog<BasePresenter<*>>(activity, R.style.dialog_tips, false) {

    val binding: DialogTipsBinding =
        DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_tips, null, false)

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initLayoutId(): View = binding.root

    override fun initView() = Unit

    fun show(block: TipsDialog.(TipsDialog) -> Unit): TipsDialog {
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
        if (!text.isNullOrEmpty()) binding.tvPositive.text = text
        binding.tvPositive.setOnClickListener {
            if (autoDismiss) dismiss()
            callback(this)
        }
    }

    fun negative(text: String? = null, callback: (TipsDialog) -> Unit = {}) {
        if (!text.isNullOrEmpty()) binding.tvNegative.text = text
        binding.tvNegative.setOnClickListener {
            dismiss()
            callback(this)
        }
    }

    fun hideNegative() {
        binding.tvNegative.isVisible = false
    }

    fun hidePositive() {
        binding.tvPositive.isVisible = false
    }
}
