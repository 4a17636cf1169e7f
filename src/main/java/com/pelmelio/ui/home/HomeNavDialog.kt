/*
 * Shows a dialog that lists navigation links in a vertical RecyclerView, where tapping a row opens
 * its link in the browser. The binding is inflated in initLayoutId and wired up in initView.
 * setList, title and show(func) each return the dialog so calls can be chained, as NavDialogSetup
 * does once the dialog is shown.
 */
package com.pelmelio.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmelio.R
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.DialogHomeNavBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.response.ControlBean

class HomeNavDialog(activity: Activity) :
    BaseDialog<BasePresenter<*>>(activity, R.style.dialog_base) {

    private lateinit var binding: DialogHomeNavBinding
    /**
     * Lazy, so setList can fill the adapter even before initView attaches it to the list.
     */
    private val rvAdapter: HomeNavAdapter by lazy { HomeNavAdapter() }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initLayoutId(): View {
        binding = DialogHomeNavBinding.inflate(LayoutInflater.from(mActivity), null, false)
        return binding.root
    }

    override fun initView() {
        binding.textTitle.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.textClose.setOnClickListener {
            dismiss()
        }

        binding.navList.layoutManager = LinearLayoutManager(mActivity)
        binding.navList.adapter = rvAdapter
        // The child click listener below fires only for view ids registered here.
        rvAdapter.addChildClickViewIds(R.id.ll_item)
        rvAdapter.setOnItemChildClickListener { _, v, pos ->
            if (v.getId() == R.id.ll_item) {
                // A row whose link is null opens the configured base URL instead.
                mActivity.openBrowserUrl(
                    rvAdapter.getItem(pos).link ?: ConfigHelper.instance.baseUrl
                )
            }
        }
    }

    /*---------------------------------------------构建函数---------------------------------------------*/

    fun setList(list: MutableList<ControlBean.HomeNavBean.ListBean>?): HomeNavDialog {
        rvAdapter.setList(list)
        return this
    }

    fun title(text: String? = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())): HomeNavDialog {
        // binding is lateinit and set only in initLayoutId, so calling this before that has run
        // throws.
        binding.textTitle.text = text
        return this
    }

    fun show(func: HomeNavDialog.() -> Unit): HomeNavDialog {
        show()
        func()
        return this
    }
}
