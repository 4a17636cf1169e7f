/*
 * Binds ShopDetailItemModel rows into item_shop_detail: an optional feature text rendered from
 * HTML, and a support icon that has three states.
 */
package com.pelmelio.ui.shop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.pelmelio.R
import com.pelmelio.mvp.model.ShopDetailItemModel
import com.pelmelio.view.MyTextView
import com.pelmelio.view.SquareImageView

class ShopDetailAdapter :
    BaseQuickAdapter<ShopDetailItemModel, BaseViewHolder>(R.layout.item_shop_detail) {

    override fun convert(holder: BaseViewHolder, item: ShopDetailItemModel) {
        val tvContent = holder.getView<MyTextView>(R.id.tv_content)
        // GONE collapses the text's space when there is no feature. The `?: ""` below only narrows
        // the nullable type for the call.
        if (item.feature.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = fromHtmlCompat(item.feature ?: "")
        }

        val ivSupport = holder.getView<SquareImageView>(R.id.iv_support)
        // support is a nullable Boolean: null hides the icon, true shows ic_supported and false
        // shows ic_not_supported.
        if (item.support != null) {
            ivSupport.visibility = View.VISIBLE
            ivSupport.setImageResource(
                if (item.support == true) {
                    R.drawable.ic_supported
                } else {
                    R.drawable.ic_not_supported
                }
            )
        } else {
            ivSupport.visibility = View.GONE
        }
    }

}
