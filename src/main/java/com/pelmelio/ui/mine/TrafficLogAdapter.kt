/*
 * Renders one traffic record per row: its date, its upload u, its download d and their total, with
 * the three amounts formatted by flowAutoShow.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.app.dateFormat
import com.pelmelio.app.flowAutoShow
import com.pelmelio.mvp.response.TrafficLogBean

class TrafficLogAdapter : BaseQuickAdapter<TrafficLogBean, BaseViewHolder>(R.layout.item_traffic_log),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TrafficLogBean) {
        holder
            .setText(
                R.id.tv_date,
                ((item.record_at ?: 0) * 1000).dateFormat(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            )
            .setText(R.id.tv_u, ((item.u ?: 0).toDouble()).flowAutoShow())
            .setText(R.id.tv_d, ((item.d ?: 0).toDouble()).flowAutoShow())
            .setText(R.id.tv_total, ((item.u ?: 0).toDouble() + (item.d ?: 0).toDouble()).flowAutoShow())
    }

}
