/*
 * Shows a list of commission records that arrive in one presenter request. main sets up the
 * toolbar, pull-to-refresh and the list with its header, shows the refresh spinner and calls
 * commission(). The presenter answers through onCommission or onCommissionError, and both fill the
 * shared adapter or put error text on it. binding is set in initLayoutId, so initStatusBar and
 * main depend on that having run first.
 */
package com.pelmelio.ui.mine

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.setErrorText
import com.pelmelio.databinding.ActivityReleaseRecordBinding
import com.pelmelio.databinding.ViewInviteDetailHeaderBinding
import com.pelmelio.mvp.contract.ReleaseRecordContract
import com.pelmelio.mvp.presenter.ReleaseRecordPresenter
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReleaseRecordActivity : Hilt_ReleaseRecordActivity<ReleaseRecordPresenter, Any>(),
    ReleaseRecordContract.View {

    private lateinit var binding: ActivityReleaseRecordBinding

    @Inject
    lateinit var rvAdapter: ReleaseRecordAdapter

    /**
     * Inflated on first access, which happens in initRecyclerView, with no parent so the adapter
     * can attach it as a header.
     */
    private val mHeaderBinding: ViewInviteDetailHeaderBinding by lazy {
        initHeaderLayout()
    }

    private fun initHeaderLayout(): ViewInviteDetailHeaderBinding {
        return ViewInviteDetailHeaderBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun initLayoutId(): View = ActivityReleaseRecordBinding.inflate(layoutInflater)
        .also { binding = it }.root

    override fun createPresenter(): ReleaseRecordPresenter = ReleaseRecordPresenter(this)

    override fun initStatusBar() {
        super.initStatusBar()
        // Pads the toolbar by the status bar height so it is not drawn under the status bar.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.toolbar.toolbarLayout)
    }


    override suspend fun main() {
        binding.toolbar.titleText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbar.rightButton.isVisible = false
        binding.toolbar.backButton.setOnClickListener {
            backPressed()
        }

        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        binding.refreshLayout.isRefreshing = true
        // If the presenter is null, no request is sent.
        mPresenter?.commission()
    }


    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.recordList.layoutManager = layoutManager
        binding.recordList.adapter = rvAdapter
        // Keeps the header visible even while the empty or error view is showing.
        rvAdapter.headerWithEmptyEnable = true
        rvAdapter.headerViewAsFlow = true
        rvAdapter.addHeaderView(mHeaderBinding.root)
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            // The whole list arrives in one response, so there is nothing more to load.
        }
    }

    override fun onCommission(items: List<CommissionBean>) {
        rvAdapter.setList(items)
        // Marks the list as complete so load-more is never triggered again.
        rvAdapter.loadMoreModule.loadMoreEnd()
        // An empty result shows its message through the error text slot.
        if (items.isEmpty()) {
            rvAdapter.setErrorText(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onCommissionError(ex: ApiException.RespException) {
        val itd = GsonUtils.instance
        val error: ApiResponse<*>? = itd.fromJson(ex.message, ApiResponse::class.java)

        // Takes the first non-null of these in order, for example errors.email ["a","b"] gives
        // "b", then the last password error, then message, then the raw exception text.
        val errorMessage = error?.errors?.email?.last() ?: error?.errors?.password?.last() ?: error?.message
        ?: ex.message

        // Clears the rows so only the header and the error text remain.
        rvAdapter.setList(null)
        rvAdapter.setErrorText(errorMessage)
    }
}
