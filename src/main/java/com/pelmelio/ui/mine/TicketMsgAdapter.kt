/*
 * Binds each ticket chat message to a row and mirrors the row by sender. For the user's own
 * messages (is_me), the time and bubble align to the end and OooO0oO gets white. For others they
 * align to the start and OooO0oO gets green_e4e. Gravity, margins and colour are set again on
 * every convert, so a recycled row never keeps the previous message's side.
 */
package com.pelmelio.ui.mine

import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.getAsColor
import com.pelmelio.app.getDp
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.MyTextView

class TicketMsgAdapter : BaseQuickAdapter<TicketMsgBean.MessageBean, BaseViewHolder>(R.layout.item_ticket_msg) {

    override fun convert(holder: BaseViewHolder, item: TicketMsgBean.MessageBean) {
        holder.getView<MyTextView>(R.id.tv_time).run {
            // -2 is WRAP_CONTENT for width and height, and new params are built on each bind so
            // gravity follows the current item.
            layoutParams = LinearLayoutCompat.LayoutParams(-2, -2).apply {
                gravity = if (item.is_me()) Gravity.END else Gravity.START
                setMargins(getDp(16), getDp(10), getDp(16), getDp(10))
            }
            // created_at is in seconds
            text = DateUtils.formatQQTime((item.created_at ?: 0) * 1000)
        }
        holder.getView<ShadowLayout>(R.id.sl_msg).run {
            layoutParams = LinearLayoutCompat.LayoutParams(-2, -2).apply {
                gravity = if (item.is_me()) Gravity.END else Gravity.START
                // Margins swap by sender: own messages get 50dp start and 16dp end, others 16dp
                // start and 50dp end.
                setMargins(
                    if (item.is_me()) getDp(50) else getDp(16), 0,
                    if (item.is_me()) getDp(16) else getDp(50), getDp(10)
                )
            }
            OooO0oO(getAsColor(if (item.is_me()) R.color.white else R.color.green_e4e))
        }
        holder.setText(R.id.tv_msg, item.message)
    }
}
