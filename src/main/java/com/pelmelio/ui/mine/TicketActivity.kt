package com.pelmelio.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.setErrorView
import com.pelmelio.app.toastError
import com.pelmelio.databinding.ActivityTicketBinding
import com.pelmelio.mvp.contract.TicketContract
import com.pelmelio.mvp.presenter.TicketPresenter
import com.pelmelio.mvp.request.TicketCloseRequest
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TicketActivity : BaseVMActivity<TicketPresenter, Any>(), TicketContract.View {

    private lateinit var binding: ActivityTicketBinding

    @Inject
    lateinit var rvAdapter: TicketAdapter

    override fun onTicketClose(success: Boolean) {
        if (!success) {
            toastError(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            return
        }
        mPresenter?.ticketList()
    }

    override fun onTicketCLoseError(e: ApiException.RespException) {
        // Prefer the server's field errors, then its message, then the raw exception message
        val errorMsg = GsonUtils.instance.create<ApiResponse<*>>(e.message)?.run {
            errors?.email?.last() ?: errors?.password?.last() ?: message
        } ?: e.message
        toastError(errorMsg)
    }

    override fun onTicketList(list: List<TicketBean>) {
        rvAdapter.setList(list)
        rvAdapter.loadMoreModule.loadMoreEnd()
        if (list.isEmpty()) {
            rvAdapter.setErrorView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onTicketListError(e: ApiException.RespException) {
        val errorMsg = GsonUtils.instance.create<ApiResponse<*>>(e.message)?.run {
            errors?.email?.last() ?: errors?.password?.last() ?: message
        } ?: e.message
        rvAdapter.setList(null)
        rvAdapter.setErrorView(errorMsg)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.titleBar.root)
    }

    override suspend fun main() {
        binding.headerText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.leftButton.setOnClickListener {
            backPressed()
        }

        binding.rightButton.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.rightButton.setOnClickListener {
            val bundle = bundleOf()
            val intent = Intent(this@TicketActivity, TicketAddActivity::class.java).putExtras(bundle)
            startActivity(intent)
        }

        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        binding.refreshLayout.isRefreshing = true
        mPresenter?.ticketList()
    }

    override fun initLayoutId(): View {
        binding = ActivityTicketBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): TicketPresenter {
        return TicketPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.ticketList()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.loadMoreModule.setOnLoadMoreListener { }
        rvAdapter.addChildClickViewIds(R.id.tv_close, R.id.sl_show)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            when (view.id) {
                R.id.tv_close -> {
                    TipsDialog(this)
                        .show {
                            content(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                            positive {
                                mPresenter?.ticketClose(TicketCloseRequest().apply { id = item.id })
                            }
                        }

                }
                R.id.sl_show -> {
                    val bundle = bundleOf(
                        kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.id,
                        kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.subject
                    )
                    val intent = Intent(this@TicketActivity, TicketMsgActivity::class.java).putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }
}
