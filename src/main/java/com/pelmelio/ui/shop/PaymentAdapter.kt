/*
 * Binds PaymentModel rows into item_payment: the name, an optional icon loaded from item.icon, a
 * radio button and a ShadowLayout. All of them follow item.checked, which means blue_007 and bold
 * when checked and white tones otherwise. currentItem() returns the first checked method, or null.
 */
package com.pelmelio.ui.shop

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.asColor
import com.pelmelio.mvp.model.PaymentModel
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView

class PaymentAdapter : BaseQuickAdapter<PaymentModel, BaseViewHolder>(R.layout.item_payment) {

    fun currentItem(): PaymentModel? = data.firstOrNull { it.checked }

    override fun convert(holder: BaseViewHolder, item: PaymentModel) {
        val tvName = holder.getView<MyTextView>(R.id.tv_name)
        val ivIcon = holder.getView<MyImageView>(R.id.iv_icon)
        val radioButton = holder.getView<AppCompatRadioButton>(R.id.rb)

        tvName.text = item.name
        // INVISIBLE rather than GONE keeps the icon's space, so names stay lined up whether or not
        // a row has an icon.
        if (item.icon.isNullOrEmpty()) {
            ivIcon.visibility = View.INVISIBLE
        } else {
            ivIcon.visibility = View.VISIBLE
            // The load runs asynchronously, so the image appears on ivIcon after convert returns.
            Coil.imageLoader(ivIcon.context)
                .enqueue(ImageRequest.Builder(ivIcon.context).data(item.icon).target(ivIcon).build())
        }

        // Both the checked state and the tint are set in every case, because holders are reused
        // and must not keep a previous row's state.
        if (item.checked) {
            radioButton.isChecked = true
            val stateList = ColorStateList.valueOf(
                R.color.blue_007.asColor
            )
            radioButton.buttonTintList = stateList
        } else {
            radioButton.isChecked = false
            val stateList = ColorStateList.valueOf(
                R.color.white_d9.asColor
            )
            radioButton.buttonTintList = stateList
        }

        val shadowLayout = holder.getView<ShadowLayout>(R.id.sl_item)
        shadowLayout.isSelected = item.checked
        if (shadowLayout.isSelected) {
            tvName.typeface = Typeface.DEFAULT_BOLD
            val parseColor = R.color.blue_007.asColor
            shadowLayout.OooO0o0()
            shadowLayout.OooO0O0 = parseColor
            // Skipped until the layout has been measured; before the first layout pass the width
            // and height are still 0.
            if (shadowLayout.width != 0 && shadowLayout.height != 0) {
                shadowLayout.OooO0o(shadowLayout.width, shadowLayout.height)
            }
        } else {
            tvName.typeface = Typeface.DEFAULT
            val parseColor = R.color.white.asColor
            shadowLayout.OooO0o0()
            shadowLayout.OooO0O0 = parseColor
            if (shadowLayout.width != 0 && shadowLayout.height != 0) {
                shadowLayout.OooO0o(shadowLayout.width, shadowLayout.height)
            }
        }
    }

}
