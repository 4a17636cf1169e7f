package com.pelmelio.ui.mine

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.o0OoOo0
import com.pelmelio.R
import com.pelmelio.app.hideSoftInput
import com.pelmelio.app.setErrorView
import com.pelmelio.app.toastError
import com.pelmelio.databinding.ActivityTicketMsgBinding
import com.pelmelio.mvp.contract.TicketMsgContract
import com.pelmelio.mvp.presenter.TicketMsgPresenter
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.OooO0o_2

/**
 * 客服详情页
 */

@AndroidEntryPoint
class TicketMsgActivity :
    BaseActivity<TicketMsgPresenter, Any>(),
    TicketMsgContract.View {

    private lateinit var binding: ActivityTicketMsgBinding

    private val mId by lazy { intent.getIntExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0) }
    private val mSub by lazy {
        intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    @Inject
    lateinit var rvAdapter: TicketMsgAdapter

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = rvAdapter

        binding.recyclerView.setOnTouchListener { _, _ ->
            hideSoftInput(this@TicketMsgActivity)
            false
        }
    }

    override fun initLayoutId(): View {
        binding = ActivityTicketMsgBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        val immersionBar = o0OoOo0.OooO00o.OooO0O0(this, false)
        immersionBar.OooOOo()
        val barParams = immersionBar.OooOO0O
        barParams.OooO00o = ContextCompat.getColor(immersionBar.OooO00o, R.color.white)
        barParams.OooO0oO = true
        if (!OSUtils.isMIUI6Later() && Build.VERSION.SDK_INT < 26) {
            immersionBar.OooOO0O.OooO0OO = 0.2f
        } else {
            immersionBar.OooOO0O.OooO0OO = 0.0f
        }
        val statusBarView: View? = binding.toolbar.statusBar.statusBarView
        if (statusBarView != null) {
            immersionBar.OooOO0O.OooOO0o = statusBarView
            if (immersionBar.OooOOOo == 0) {
                immersionBar.OooOOOo = 3
            }
        }
        val params = immersionBar.OooOO0O
        params.OooOOO = true
        params.OooOOOO = params.OooOOOO
        immersionBar.OooOOo = true
        immersionBar.OooO0oO()
    }

    @SuppressLint("ClickableViewAccessibility")
    override suspend fun main() {
        if (mId == 0) {
            toastError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            backPressed()
            return
        }

        binding.toolbar.title.text = mSub
        binding.toolbar.backButton.setOnClickListener {
            backPressed()
        }
        binding.toolbar.toolbarDivider.visibility = View.GONE

        // 发送消息
        binding.sendButton.setOnClickListener {
            val inputMsg = binding.inputEdit.editableText.toString().trim()

            if (inputMsg.isEmpty()) {
                toastError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            } else {
                mPresenter?.ticketReply(TicketReplyRequest().apply {
                    this.id = mId
                    this.message = inputMsg
                })
            }
        }

        binding.inputEdit.setOnTouchListener { _, _ ->
            binding.inputEdit.postDelayed({
                val maxItemIndex = maxOf(rvAdapter.itemCount - 1, 0)
                binding.recyclerView.smoothScrollToPosition(maxItemIndex)
            }, 200)
            false
        }

        initRefreshLayout(binding.swipeRefresh)
        initRecyclerView()

        mPresenter?.setId(mId)
        binding.swipeRefresh.isRefreshing = true
        mPresenter?.ticketMsg()
    }

    override fun onTicketMsg(bean: TicketMsgBean) {
        rvAdapter.setList(bean.message)

        if (bean.message.isNullOrEmpty()) {
            rvAdapter.setErrorView(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        } else {
            binding.recyclerView.postDelayed({
                val maxItemIndex = maxOf(rvAdapter.itemCount - 1, 0)
                binding.recyclerView.smoothScrollToPosition(maxItemIndex)
            }, 200)
        }

        binding.toolbar.title.text = bean.subject ?: mSub
        binding.emptyView.visibility = if (bean.status == 0) View.VISIBLE else View.GONE
    }

    override fun onTicketMsgError(e: ApiException.RespException) {
        val response = (try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (exability: Exception) {
            exability.printStackTrace()
            null
        }) as ApiResponse<*>?

        val message = if (response != null) {
            response.errors?.email?.last() ?: run {
                val password = response.errors?.password
                if (password != null) password.last() else response.message
            } ?: e.message
        } else {
            e.message
        }

        rvAdapter.setList(null)
        rvAdapter.setErrorView(message)
    }

    override fun onTicketReply(success: Boolean) {
        if (success) {
            binding.inputEdit.setText("")
            mPresenter?.ticketMsg()
        } else {
            toastError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onTicketReplyError(e: ApiException.RespException) {
        val response = (try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (exability: Exception) {
            exability.printStackTrace()
            null
        }) as ApiResponse<*>?

        val message = if (response != null) {
            response.errors?.email?.last() ?: run {
                val password = response.errors?.password
                if (password != null) password.last() else response.message
            } ?: e.message
        } else {
            e.message
        }

        toastError(message)
    }

    override fun createPresenter(): TicketMsgPresenter {
        return TicketMsgPresenter(this)
    }
}
