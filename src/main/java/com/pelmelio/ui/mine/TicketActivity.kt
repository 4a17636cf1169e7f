/*
 * Shows the user's ticket list, loaded through TicketPresenter and rendered by an injected
 * TicketAdapter, with presenter results arriving through the TicketContract.View callbacks. main
 * sets up the title bar, refresh layout and list, then requests the list, and onResume requests it
 * again so that returning to this screen reloads it. Tapping a row's close control asks for
 * confirmation in a TipsDialog and sends a close request, and a successful close triggers another
 * list load. Tapping the row body opens TicketMsgActivity with the ticket's id and subject, and
 * server errors are parsed from the exception message into user-facing text.
 */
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
class TicketActivity : Hilt_TicketActivity<TicketPresenter, Any>(), TicketContract.View {

    /**
     * Assigned in initLayoutId, and every other use of binding depends on that having run first.
     */
    private lateinit var binding: ActivityTicketBinding

    /**
     * Supplied by Hilt, so it is already set when initRecyclerView attaches it to the list.
     */
    @Inject
    lateinit var rvAdapter: TicketAdapter

    override fun onTicketClose(success: Boolean) {
        // A failed close only shows a toast and leaves the list as it is, while a successful one
        // refetches so the row's new status shows.
        if (!success) {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
            return
        }
        mPresenter?.ticketList()
    }

    override fun onTicketCLoseError(e: ApiException.RespException) {
        // Prefer the server's field errors, then its message, then the raw exception message
        val errorMsg = GsonUtils.instance.create<ApiResponse<*>>(e.message)?.run {
            errors?.email?.last() ?: errors?.password?.last() ?: message
        } ?: e.message
        errorMsg.toastError()
    }

    override fun onTicketList(list: List<TicketBean>) {
        rvAdapter.setList(list)
        // The whole list arrives in one response, so load-more is marked finished right away.
        rvAdapter.loadMoreModule.loadMoreEnd()
        // An empty result shows the adapter's error view with a fixed message in place of rows.
        if (list.isEmpty()) {
            rvAdapter.setErrorView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onTicketListError(e: ApiException.RespException) {
        // Uses the same fallback order as onTicketCLoseError: last email error, else last password
        // error, else server message, else raw exception text.
        val errorMsg = GsonUtils.instance.create<ApiResponse<*>>(e.message)?.run {
            errors?.email?.last() ?: errors?.password?.last() ?: message
        } ?: e.message
        // Clearing the data first lets the error view take the place of stale rows.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(errorMsg)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Pads the title layout by the status bar height so it sits below the immersive status
        // bar.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.titleLayout)
    }

    override suspend fun main() {
        binding.textTitle.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.buttonBack.setOnClickListener(TicketClickListener(this, 1))

        binding.textRight.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.textRight.setOnClickListener(TicketClickListener(this, 0))

        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        // Shows the refresh spinner while the first request is in flight.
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
        // Runs on every return to this screen, such as after adding a ticket or viewing its
        // messages, so the list stays current.
        mPresenter?.ticketList()
    }

    private fun initRecyclerView() {
        binding.ticketList.layoutManager = LinearLayoutManager(this)
        binding.ticketList.adapter = rvAdapter
        rvAdapter.loadMoreModule.setOnLoadMoreListener { }
        // Only these two child views deliver clicks to the listener below.
        rvAdapter.addChildClickViewIds(R.id.tv_close, R.id.sl_show)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            when (view.id) {
                R.id.tv_close -> {
                    TipsDialog(this)
                        .show {
                            content(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                            positive {
                                // The request carries only the ticket id, and its outcome comes
                                // back through onTicketClose or onTicketCLoseError.
                                this@TicketActivity.mPresenter?.ticketClose(TicketCloseRequest().apply { id = item.id })
                            }
                        }

                }
                R.id.sl_show -> {
                    // Passes the ticket id and subject to TicketMsgActivity as extras under two
                    // keys.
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

    companion object {
        @JvmStatic
        fun onAddClick(activity: TicketActivity, view: View) {
            // Opens the ticket creation screen with an empty extras bundle.
            activity.startActivity(Intent(activity, TicketAddActivity::class.java).putExtras(bundleOf()))
        }

        @JvmStatic
        fun onBackClick(activity: TicketActivity, view: View) = activity.backPressed()
    }
}
