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
            if (!bean.negative.isNullOrEmpty()) {
                btnNegative.visibility = View.VISIBLE
                btnNegative.text = bean.negative
            } else {
                btnNegative.visibility = View.GONE
            }
            btnNegative.setOnClickListener(::onCloseClick)

            if (!bean.position.isNullOrEmpty()) {
                btnPosition.visibility = View.VISIBLE
                btnPosition.text = bean.position
            } else {
                btnPosition.visibility = View.GONE
            }
            btnPosition.setOnClickListener(::onLinkClick)

            // Both buttons present but empty: fall back to a single close button
            if (bean.negative?.isEmpty() == true && bean.position?.isEmpty() == true) {
                btnNegative.visibility = View.VISIBLE
                btnNegative.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onLinkClick(v: View) {
        if (bean.positionLink?.isNotEmpty() == true) {
            openBrowserUrl(mActivity, bean.positionLink)
        }
        dismiss()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }
}
