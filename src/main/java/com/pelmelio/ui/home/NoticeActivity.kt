/*
 * Lists notices in a pull-to-refresh RecyclerView and opens NoticeDetailActivity for a tapped row.
 * main sets up the toolbar, refresh layout and list, then asks the presenter for notices. The
 * result comes back through onNotice, which fills the injected NoticeAdapter, or through
 * onNoticeError, which clears the list and shows a message. binding is assigned in initLayoutId
 * and read by initStatusBar and main.
 */
package com.pelmelio.ui.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.getDp
import com.pelmelio.app.setErrorView
import com.pelmelio.app.spaceView
import com.pelmelio.databinding.ActivityNoticeBinding
import com.pelmelio.mvp.contract.NoticeContract
import com.pelmelio.mvp.presenter.NoticePresenter
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * @Description: 公告
 */
@AndroidEntryPoint
class NoticeActivity : Hilt_NoticeActivity<NoticePresenter, Any>(), NoticeContract.View {

    private lateinit var binding: ActivityNoticeBinding

    @Inject
    lateinit var rvAdapter: NoticeAdapter

    private fun initRecyclerView() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@NoticeActivity)
            recyclerView.adapter = rvAdapter
            // The load-more listener does nothing, so reaching the end loads no further page.
            rvAdapter.loadMoreModule.setOnLoadMoreListener(::emptyAction)
            rvAdapter.addFooterView(spaceView(0, getDp(12)))
            // Taps on sl_item inside a row go to onItemChildClick rather than to an item click
            // listener.
            rvAdapter.addChildClickViewIds(R.id.sl_item)
            rvAdapter.setOnItemChildClickListener(::onItemChildClick)
        }
    }

    override fun initLayoutId(): View {
        val binding = ActivityNoticeBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun initStatusBar() {
        super.initStatusBar()
        binding.run {
            // Only the back button is passed to setTitleBar, together with the status bar height.
            val views = arrayOf<View>(viewToolbarSimple.backButton)
            ImmersionBar.setTitleBar(
                this@NoticeActivity,
                ImmersionBar.getStatusBarHeight(this@NoticeActivity),
                *views
            )
        }
    }

    override suspend fun main() {
        binding.run {
            //初始化顶部 TitleBar
            viewToolbarSimple.titleText.text =
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            viewToolbarSimple.rightButton.visibility = View.GONE
            viewToolbarSimple.backButton.setOnClickListener(::onBackClick)

            // 下拉刷新配置
            initRefreshLayout(swipeRefresh)
            //初始化 recycleView
            initRecyclerView()
            swipeRefresh.isRefreshing = true
            mPresenter?.notice()
        }
    }

    override fun onNotice(list: List<NoticeBean>) {
        rvAdapter.setList(list)
        // Load-more is ended right after the list is set, so no further page is offered.
        rvAdapter.loadMoreModule.loadMoreEnd()
        // An empty result shows an error view with fixed text instead of a blank list.
        if (list.isEmpty()) {
            rvAdapter.setErrorView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onNoticeError(e: ApiException.RespException) {
        // e.message is parsed as an ApiResponse, and the message shown is the first non-null of:
        // the last email error, the last password error, the server message, then the raw
        // exception message. For example, errors.password = [a, b] with no email errors shows b.
        val errorType =
            GsonUtils.instance.fromJson(e.message, ApiResponse::class.java)
        val msg = errorType?.errors?.email?.last() ?: errorType?.errors?.password?.last()
        ?: errorType?.message
        ?: e.message

        // Clearing the rows first leaves only the error view visible.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(msg)
    }

    override fun createPresenter(): NoticePresenter {
        return NoticePresenter(this)
    }

    /** -----------  Listener  ----------- **/

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            R.id.sl_item -> {
                // i is the adapter position of the tapped row, and that row's title, content and
                // created_at are passed to NoticeDetailActivity as extras.
                val item = rvAdapter.getItem(i)
                val bundle = bundleOf(
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.title,
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.content,
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.created_at,
                )
                startActivity(
                    Intent(this, NoticeDetailActivity::class.java)
                        .putExtras(bundle)
                )
            }
        }

    }

    private fun onBackClick(v: View) {
        backPressed()
    }

    /**
     * Has no body; it exists only to be passed as the load-more listener.
     */
    private fun emptyAction() {

    }
}
