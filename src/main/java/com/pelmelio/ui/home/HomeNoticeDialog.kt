/*
 * Shows one notice from a ControlBean.NoticeListBean as a dialog with a title, content and up to
 * two buttons labelled from the bean's negative and position fields. initLayoutId inflates the
 * binding that initView then fills. Each button gets a HomeNoticeClickListener built from this
 * dialog and an index: 0 for negative, 1 for positive.
 */
package com.pelmelio.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.pelmelio.R
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogTipsBinding
import com.pelmelio.mvp.response.ControlBean

class HomeNoticeDialog(activity: Activity, private val bean: ControlBean.NoticeListBean) :
    BaseDialog<BasePresenter<*>>(activity, R.style.dialog_tips) {

    /**
     * Assigned only in initLayoutId, so initView must run after it.
     */
    private lateinit var binding: DialogTipsBinding

    override fun initLayoutId(): View {
        val binding = DialogTipsBinding.inflate(LayoutInflater.from(mActivity))
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        binding.run {
            tvTitle.text = bean.title
            tvContent.text = bean.content
            // A null or empty label hides the button, but its click listener is still attached
            // below.
            if (!bean.negative.isNullOrEmpty()) {
                tvNegative.visibility = View.VISIBLE
                tvNegative.text = bean.negative
            } else {
                tvNegative.visibility = View.GONE
            }
            tvNegative.setOnClickListener(HomeNoticeClickListener(this@HomeNoticeDialog, 0))

            if (!bean.position.isNullOrEmpty()) {
                tvPositive.visibility = View.VISIBLE
                tvPositive.text = bean.position
            } else {
                tvPositive.visibility = View.GONE
            }
            tvPositive.setOnClickListener(HomeNoticeClickListener(this@HomeNoticeDialog, 1))

            // Both buttons present but empty: fall back to a single close button
            if (bean.negative?.isEmpty() == true && bean.position?.isEmpty() == true) {
                // This runs only when both labels are non-null empty strings, so when both are
                // null no button is shown.
                tvNegative.visibility = View.VISIBLE
                tvNegative.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }
        }
    }

    fun onCloseClick(v: View) {
        dismiss()
    }

    fun onLinkClick(v: View) {
        // A null or empty link skips the browser, and the dialog is dismissed in every case.
        if (bean.positionLink?.isNotEmpty() == true) {
            mActivity.openBrowserUrl(bean.positionLink)
        }
        dismiss()
    }

    /**
     * No presenter is created because the dialog uses only the bean passed in.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }
}
