/*
 * Binds each home navigation entry to the item_home_nav layout, setting its text and loading its
 * icon with Coil.
 */
package com.pelmelio.ui.home

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.mvp.response.ControlBean

class HomeNavAdapter : BaseQuickAdapter<ControlBean.HomeNavBean.ListBean, BaseViewHolder>(R.layout.item_home_nav) {

    override fun convert(holder: BaseViewHolder, item: ControlBean.HomeNavBean.ListBean) {
        holder.setText(R.id.tv, item.text)
        // The icon URL goes to Coil with no placeholder or error image, unlike the banner.
        holder.getView<ImageView>(R.id.iv).load(item.icon)
    }
}
