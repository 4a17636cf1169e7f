/*
 * Shows one support ticket's message thread and lets the user reply to it. main checks the ticket
 * id from the intent, sets up the toolbar, the input field and the list, then asks the presenter
 * to load the messages. The presenter's callbacks fill the list or show an error. After a
 * successful reply the input is cleared and the thread is loaded again. The companion functions
 * take the activity as an argument and reach its private binding, id and presenter directly.
 */
package com.pelmelio.ui.mine

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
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
    Hilt_TicketMsgActivity<TicketMsgPresenter, Any>(),
    TicketMsgContract.View {

    /**
     * Assigned in initLayoutId. Every other member reads it, so that call has to come before
     * initStatusBar and main.
     */
    private lateinit var binding: ActivityTicketMsgBinding

    /**
     * Read from the intent once, on first use. It falls back to 0 when the extra is missing, and
     * main treats 0 as having no ticket.
     */
    private val mId by lazy { intent.getIntExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0) }
    /**
     * Used as the title until the loaded thread supplies its own subject, and as the fallback when
     * that subject is null.
     */
    private val mSub by lazy {
        intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    /**
     * Supplied by Hilt. It is shared by the list, the empty and error views, and the
     * scroll-to-bottom index.
     */
    @Inject
    lateinit var rvAdapter: TicketMsgAdapter

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.messageList.layoutManager = linearLayoutManager
        binding.messageList.adapter = rvAdapter

        binding.messageList.setOnTouchListener(TicketMsgTouchListener(this, 0))
    }

    override fun initLayoutId(): View {
        binding = ActivityTicketMsgBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarView(binding.toolbar.statusBarBinding?.statusBar)
            .keyboardEnable(true)
            .init()
    }

    @SuppressLint("ClickableViewAccessibility")
    override suspend fun main() {
        // A missing id stops the screen here, before any listener is set or any request is made.
        if (mId == 0) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
            backPressed()
            return
        }

        binding.toolbar.titleText.text = mSub
        binding.toolbar.backButton.setOnClickListener(TicketMsgClickListener(this, 1))

        // 发送消息
        binding.replyButton.setOnClickListener(TicketMsgClickListener(this, 0))

        binding.editMessage.setOnTouchListener(TicketMsgTouchListener(this, 1))

        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()

        // The presenter has to hold the id before ticketMsg runs. The refresh spinner is turned on
        // first so the first load shows progress.
        mPresenter?.id = mId
        binding.refreshLayout.isRefreshing = true
        mPresenter?.ticketMsg()
    }

    override fun onTicketMsg(bean: TicketMsgBean) {
        // The list is replaced, not appended to, so each reload after a reply shows the whole
        // thread.
        rvAdapter.setList(bean.message)

        if (bean.message.isNullOrEmpty()) {
            rvAdapter.setErrorView(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        } else {
            // Delayed by 200 ms so the runnable runs after the list has been given its new data.
            binding.messageList.postDelayed(TicketMsgRunnable(this, 0), 200)
        }

        binding.toolbar.titleText.text = bean.subject ?: mSub
        // The reply area is shown only when status is 0. Any other status hides it.
        binding.replyLayout.visibility = if (bean.status == 0) View.VISIBLE else View.GONE
    }

    override fun onTicketMsgError(e: ApiException.RespException) {
        // The error text is parsed as an ApiResponse JSON body. If parsing throws, response
        // becomes null and the raw message is used instead.
        val response = (try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (exability: Exception) {
            exability.printStackTrace()
            null
        }) as ApiResponse<*>?

        val message = if (response != null) {
            // Order of preference: the last email error, then the last password error, then the
            // response message, then the exception's own message.
            response.errors?.email?.last() ?: run {
                val password = response.errors?.password
                if (password != null) password.last() else response.message
            } ?: e.message
        } else {
            e.message
        }

        // The old messages are cleared so the error view stands alone instead of sitting under
        // stale items.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(message)
    }

    override fun onTicketReply(success: Boolean) {
        if (success) {
            // Clears the input, then reloads the thread so the new reply appears.
            binding.editMessage.setText("")
            mPresenter?.ticketMsg()
        } else {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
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

        message.toastError()
    }

    override fun createPresenter(): TicketMsgPresenter {
        return TicketMsgPresenter(this)
    }

    companion object {
        @JvmStatic
        fun onSendClick(activity: TicketMsgActivity, view: View) {
            // Text is trimmed first, so input made only of spaces counts as empty and no request
            // is sent.
            val inputMsg = activity.binding.editMessage.editableText.toString().trim()

            if (inputMsg.isEmpty()) {
                OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
            } else {
                activity.mPresenter?.ticketReply(TicketReplyRequest().apply {
                    this.id = activity.mId
                    this.message = inputMsg
                })
            }
        }

        @JvmStatic
        fun onBackClick(activity: TicketMsgActivity, view: View) = activity.backPressed()

        @JvmStatic
        fun onListTouch(activity: TicketMsgActivity, view: View, event: MotionEvent): Boolean {
            hideSoftInput(activity)
            // Returning false leaves the event unconsumed, so the list still scrolls after the
            // keyboard is hidden.
            return false
        }

        @JvmStatic
        fun onInputTouch(activity: TicketMsgActivity, view: View, event: MotionEvent): Boolean {
            activity.binding.editMessage.postDelayed(TicketMsgRunnable(activity, 0), 200)
            // Returns false so the input field still handles the touch itself.
            return false
        }

        @JvmStatic
        fun scrollToBottom(activity: TicketMsgActivity) {
            // The index is clamped at 0. With 5 items it scrolls to index 4. With 0 items max(-1,
            // 0) gives 0.
            val maxItemIndex = maxOf(activity.rvAdapter.itemCount - 1, 0)
            activity.binding.messageList.smoothScrollToPosition(maxItemIndex)
        }

        @JvmStatic
        fun hideSoftInput(activity: TicketMsgActivity) = activity.hideSoftInput()
    }
}
