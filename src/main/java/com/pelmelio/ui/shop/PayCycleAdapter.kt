/*
 * Binds PayCycleModel rows into item_pay_cycle, showing the cycle text and the price, and draws
 * the row bold and blue_1d3 when it is checked. currentItem() returns the first checked model, or
 * null when none is checked; nothing here stops more than one row from being checked.
 */
package com.pelmelio.ui.shop

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.asColor
import com.pelmelio.app.format
import com.pelmelio.mvp.model.PayCycleModel
import com.pelmelio.view.MyTextView
import kotlin.jvm.internal.OooO0o_2

class PayCycleAdapter : BaseQuickAdapter<PayCycleModel, BaseViewHolder>(R.layout.item_pay_cycle) {

    /**
     * Put in front of every price when a row is bound; rows already on screen keep their old text
     * until they are bound again.
     */
    var currencySymbol: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    fun currentItem(): PayCycleModel? = data.firstOrNull { it.checked }

    override fun convert(holder: BaseViewHolder, item: PayCycleModel) {
        val tvCycle = holder.getView<MyTextView>(R.id.tv_cycle)
        val tvPrice = holder.getView<MyTextView>(R.id.tv_price)

        // price holds hundredths: 1999 / 100 gives 19.99, and 5 gives 0.05, which is then shown
        // with exactly two decimals.
        val priceShow = (item.price.toDouble() / 100).format(decMin = 2, decMax = 2)

        tvCycle.text = item.cycle
        tvPrice.text = "${currencySymbol} ${priceShow}"

        val shadowLayout = holder.getView<ShadowLayout>(R.id.sl_item)
        shadowLayout.isSelected = item.checked
        // Both branches set the typeface and colour, because a reused holder may still carry the
        // look of a row that was checked before.
        if (shadowLayout.isSelected) {
            tvCycle.typeface = Typeface.DEFAULT_BOLD
            tvCycle.setTextColor(R.color.blue_1d3.asColor)

            tvPrice.typeface = Typeface.DEFAULT_BOLD
            tvPrice.setTextColor(R.color.blue_1d3.asColor)
        } else {
            tvCycle.typeface = Typeface.DEFAULT
            tvCycle.setTextColor(R.color.blue_1f4.asColor)

            tvPrice.typeface = Typeface.DEFAULT
            tvPrice.setTextColor(R.color.blue_1f4.asColor)
        }
    }

}
