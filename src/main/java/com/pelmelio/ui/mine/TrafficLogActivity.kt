/*
 * Shows the user's traffic records in a pull-to-refresh list. main sets up the toolbar and refresh
 * layout, attaches the injected adapter, turns the spinner on and asks the presenter for
 * trafficLogList. The presenter answers through onTrafficLogList or onTrafficLogListError. binding
 * is assigned only in initLayoutId, so that call must come before initStatusBar and main, which
 * both read it.
 */
package com.pelmelio.ui.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.setErrorView
import com.pelmelio.databinding.ActivityTrafficLogBinding
import com.pelmelio.mvp.contract.TrafficLogContract
import com.pelmelio.mvp.presenter.TrafficLogPresenter
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrafficLogActivity : Hilt_TrafficLogActivity<TrafficLogPresenter, Any>(), TrafficLogContract.View {

    private lateinit var binding: ActivityTrafficLogBinding

    @Inject
    lateinit var rvAdapter: TrafficLogAdapter

    override fun createPresenter(): TrafficLogPresenter {
        return TrafficLogPresenter(this)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.logList.layoutManager = linearLayoutManager
        binding.logList.adapter = rvAdapter
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
        }

    }

    override fun initStatusBar() {
        super.initStatusBar()
        binding.run {
            ImmersionBar.setTitleBar(
                this@TrafficLogActivity,
                ImmersionBar.getStatusBarHeight(this@TrafficLogActivity),
                toolbar.statusBarBinding!!.statusBar
            )
        }
    }
    override suspend fun main() {
        binding.run {
            toolbar.titleText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            toolbar.backButton.setOnClickListener {
                backPressed()
            }
            toolbar.rightButton.visibility = View.GONE
            initRefreshLayout(
                refreshLayout
            )
        }
        initRecyclerView()
        // The spinner is turned on before the request is sent, and with a null mPresenter no
        // request is made.
        binding.refreshLayout.isRefreshing = true
        mPresenter?.trafficLogList()
    }

    override fun initLayoutId(): View {
        return ActivityTrafficLogBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun onTrafficLogList(data: List<TrafficLogBean>) {
        rvAdapter.setList(data)
        // The whole list arrives in one call, so load-more is ended at once and no further page is
        // asked for.
        rvAdapter.loadMoreModule.loadMoreEnd()
        // An empty result leaves the list empty and shows the error view in its place.
        if (data.isEmpty())
            rvAdapter.setErrorView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    override fun onTrafficLogListError(it: ApiException.RespException) {
        val instance = GsonUtils.instance
        val message = it.message
        // The exception message may carry the server's JSON error body
        val response = (try {
            // Text that is not valid JSON makes fromJson throw, which is logged and turned into
            // null, so the raw message is used instead.
            instance.gson.fromJson(message, ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }) as ApiResponse<*>?
        val errorMessage = if (response != null) {
            response.errors?.email?.last() ?: response.errors?.password?.last() ?: response.message
            ?: it.message
        } else {
            it.message
        }
        // Old rows are cleared so the error view is not shown next to stale data.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(errorMessage)
    }

}
