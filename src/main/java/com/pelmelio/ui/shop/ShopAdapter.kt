/*
 * Binds PlanBean plans into item_shop: the name, one price with currencySymbol in front of it, a
 * label for that price's period, and the traffic text from matchTrafficUnlimited(). LoadMoreModule
 * adds the list library's load-more support to this adapter.
 */
package com.pelmelio.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.toPriceShow
import com.pelmelio.mvp.response.PlanBean
import kotlin.jvm.internal.OooO0o_2

class ShopAdapter : BaseQuickAdapter<PlanBean, BaseViewHolder>(R.layout.item_shop), LoadMoreModule {

    var currencySymbol: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    override fun convert(holder: BaseViewHolder, item: PlanBean) {
        // If every price field is null, both stay empty, so tv_balance shows only the symbol and a
        // space, and tv_type is blank.
        var price = ""
        var type = ""
        // The first non-null price in this fixed order wins: month, quarter, half year, year, two
        // years, three years, one time. A plan with both quarter_price and year_price shows only
        // the quarter price, with the quarter branch's label.
        if (item.month_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.month_price.toPriceShow()
        } else if (item.quarter_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.quarter_price.toPriceShow()
        } else if (item.half_year_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.half_year_price.toPriceShow()
        } else if (item.year_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.year_price.toPriceShow()
        } else if (item.two_year_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.two_year_price.toPriceShow()
        } else if (item.three_year_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.three_year_price.toPriceShow()
        } else if (item.onetime_price != null) {
            type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            price = item.onetime_price.toPriceShow()
        }

        // The chain works because each setText returns the holder, so all four views are filled in
        // a single expression.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_balance, "${currencySymbol} ${price}")
            .setText(R.id.tv_type, type)
            .setText(R.id.tv_traffic, item.transfer_enable.matchTrafficUnlimited())

    }
}
