/*
 * A loading dialog that neither the back key nor an outside touch can close. Its show and dismiss
 * calls are guarded, so repeated calls do nothing.
 */
package com.pelmelio.view

import android.app.Activity
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import com.pelmelio.R
import com.pelmelio.databinding.DialogLoadingBinding

/**
 * 加载框
 */
class LoadingDialog(private val mActivity: Activity) : Dialog(mActivity, R.style.dialog_base) {

    private val binding: DialogLoadingBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_loading, null, false)

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun show(msg: String?) {
        binding.tvMsg.text = msg ?: ""
        // Skips showing for a finishing activity; when the dialog is already showing, only the
        // text changes.
        if (!isShowing && !mActivity.isFinishing) super.show()
    }

    override fun dismiss() {
        if (isShowing) super.dismiss()
    }
}
