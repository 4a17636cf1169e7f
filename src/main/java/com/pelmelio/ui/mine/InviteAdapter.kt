/*
 * Fills each item_invite row with an invite code and its creation time, formatted as a date
 * string.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.app.dateFormat
import com.pelmelio.mvp.response.InviteBean

class InviteAdapter : BaseQuickAdapter<InviteBean.CodesBean, BaseViewHolder>(R.layout.item_invite) {
    /**
     * A null created_at falls back to 0, which shows the epoch date; for example, created_at
     * 1700000000 becomes 1700000000000 ms before formatting.
     */
    override fun convert(holder: BaseViewHolder, item: InviteBean.CodesBean) {
        // created_at is in seconds; dateFormat expects milliseconds
        val time = ((item.created_at?.toLong() ?: 0L) * 1000).dateFormat(
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        )
        holder.setText(R.id.tv_code, item.code)
            .setText(R.id.tv_date, time)
    }
}
