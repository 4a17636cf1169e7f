/*
 * Binds each OrderBean to an item_order row: a status label and a badge color chosen by status
 * code, plus the name, price and creation date. Implementing LoadMoreModule gives the activity the
 * loadMoreModule it drives.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.dateFormat
import com.pelmelio.app.getAsColor
import com.pelmelio.app.toPriceShow
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.view.MyTextView
import javax.inject.Inject

class OrderListAdapter @Inject constructor() : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        val price = item.total_amount.toPriceShow()

        val sl = holder.getView<ShadowLayout>(R.id.sl_state)
        val tvState = holder.getView<MyTextView>(R.id.tv_state)

        // Status codes 0 through 4 each set their own label text and pass their own color to the
        // ShadowLayout; e.g. status 3 uses R.color.green.
        when (item.status) {
            0 -> {
                tvState.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                sl.OooO0oO(getAsColor(R.color.red))
            }
            1 -> {
                tvState.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                sl.OooO0oO(getAsColor(R.color.yellow_ffa))
            }

            2 -> {
                tvState.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                sl.OooO0oO(getAsColor(R.color.white_c))
            }

            3 -> {
                tvState.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                sl.OooO0oO(getAsColor(R.color.green))
            }
            4 -> {
                tvState.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                sl.OooO0oO(getAsColor(R.color.blue_007))
            }
        }



        holder
            .setText(R.id.tv_name, item.plan?.name ?: kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            .setText(R.id.tv_price, price)
            .setText(R.id.tv_date, ((item.created_at ?: 0L)*1000).dateFormat())




    }
}
