/*
 * Binds one TicketBean into an item_ticket row: a "#id - subject" header, a formatted creation
 * time, a status label and the visibility of the close control. The status label depends first on
 * status and, only when status is 0, on reply_status. Hilt builds it through the empty injected
 * constructor, and LoadMoreModule gives the activity its load-more controls.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.app.dateFormat
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.view.MyTextView
import javax.inject.Inject

class TicketAdapter @Inject constructor() : BaseQuickAdapter<TicketBean, BaseViewHolder>(R.layout.item_ticket), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TicketBean) {
        val id = item.id
        val subject = item.subject
        // For id 42 and subject "Login" the header reads "#42 - Login".
        val headerText = "#$id - $subject"
        val created_at = item.created_at
        // created_at is in seconds and is scaled to milliseconds before formatting, so 1000
        // becomes 1000000, while a null created_at stays null going into dateFormat.
        val timeText = ""
            .plus((created_at?.let {
                //转毫秒
                it * 1000
            }).dateFormat(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))

        val statusText: String
        val status = item.status
        // Status 0 has three labels, chosen by whether reply_status is 0, 1 or any other value.
        if (status == 0) {
            val replyStatus = item.reply_status
            statusText = when (replyStatus) {
                0 -> {
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                1 -> {
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                else -> {
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            // Any status other than 0 or 1 falls to the last label.
            statusText = if (item.status == 1) {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            } else {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }
        }

        holder.getView<MyTextView>(R.id.tv_state).text = ""
            .plus(statusText)
        // The close control is hidden only for status 1, so no close request can be started from
        // such a row.
        holder
            .setText(R.id.tv_title, headerText)
            .setText(R.id.tv_date, timeText)
            .setGone(R.id.tv_close, status == 1)
    }
}
