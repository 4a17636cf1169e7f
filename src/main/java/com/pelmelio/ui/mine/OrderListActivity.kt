/*
 * Shows the user's orders in a pull-to-refresh list, backed by an injected OrderListAdapter and
 * driven by OrderListPresenter. initLayoutId inflates the binding that the later steps read, main
 * wires up the toolbar and the list, and onResume requests the orders. The presenter answers
 * through onOrderList, which fills the adapter in one page, or through onOrderListError, which
 * clears the list and shows a message. Tapping a row opens OrderDetailActivity with that order's
 * trade_no.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.setErrorView
import com.pelmelio.databinding.ActivityOrderListBinding
import com.pelmelio.mvp.contract.OrderListContract
import com.pelmelio.mvp.presenter.OrderListPresenter
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderListActivity : Hilt_OrderListActivity<OrderListPresenter, Any>(), OrderListContract.View {

    /**
     * Lateinit, so initLayoutId must assign it before initStatusBar or main reads it.
     */
    private lateinit var binding: ActivityOrderListBinding

    @Inject
    lateinit var rvAdapter: OrderListAdapter

    override fun createPresenter(): OrderListPresenter {
       return OrderListPresenter(this)
    }

    override fun initLayoutId(): View {
        binding = ActivityOrderListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Pads the title bar's status bar view by the status bar height
        ImmersionBar.setTitleBar(this, binding.toolbar.statusBarBinding!!.statusBar)
    }

    override suspend fun main() {
        binding.toolbar.titleText.setText(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        binding.toolbar.backButton.setOnClickListener { backPressed() }
        binding.toolbar.rightButton.visibility = View.GONE

        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        binding.refreshLayout.isRefreshing = true
    }

    private fun initRecyclerView() {
        binding.orderList.layoutManager = LinearLayoutManager(this)
        binding.orderList.adapter = rvAdapter

        rvAdapter.loadMoreModule.run {
            setOnLoadMoreListener { }
        }

        rvAdapter.addChildClickViewIds(
            R.id.ll_item
        )
        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data: OrderBean = rvAdapter.getItem(position)
            when (view.id) {
                R.id.ll_item -> {
                    startActivity(Intent(this, OrderDetailActivity::class.java).putExtras(bundleOf(
                        kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to data.trade_no
                    )))
                }
            }
        }
    }

    override fun onOrderList(list: List<OrderBean>) {
        rvAdapter.setList(list)
        // The whole list arrives in one call, so load-more is marked finished at once.
        rvAdapter.loadMoreModule.loadMoreEnd()

        // An empty result shows an error view with a fixed message in place of the list.
        if (list.isEmpty()) {
            rvAdapter.setErrorView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }

    }

    override fun onOrderListError(e: ApiException.RespException) {
        // The exception message is parsed as an ApiResponse body; when that yields null, the raw
        // message is shown as is.
        val de = GsonUtils.instance.fromJson<ApiResponse<Nothing>>(e.message)
        val err = if (de != null) {
            // Prefers the last email error, then the last password error, then the body's message,
            // then the raw message; e.g. email errors [a, b] give b.
            de.errors?.email?.last()
                ?: de.errors?.password.let { password -> if (password != null) password.last() else de.message }
                ?: e.message
        } else {
            e.message
        }

        // Clearing the rows lets the error view take the list's place.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(err)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads when coming back from OrderDetailActivity; a
        // null presenter loads nothing.
        mPresenter?.orderList()
    }
}
