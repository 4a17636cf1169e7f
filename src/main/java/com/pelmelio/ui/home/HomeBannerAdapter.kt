/*
 * Feeds home banner entries to a Banner carousel: onCreateHolder inflates item_home_banner into a
 * BannerViewHolder that caches its image and caption views, and onBindView loads each entry's
 * image with Coil and fills the caption.
 */
package com.pelmelio.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.pelmelio.R
import com.pelmelio.mvp.model.HomeBannerModel
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(list: MutableList<HomeBannerModel>) :
    BannerAdapter<HomeBannerModel, HomeBannerAdapter.BannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_home_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: HomeBannerModel, position: Int, size: Int) {
        // The same mipmap shows while the image loads and when the request fails.
        holder.iv.load(data.imgUrl) {
            error(R.mipmap.pic_notice_preview)
            placeholder(R.mipmap.pic_notice_preview)
        }
        // A null title would render as the text "null", but the next line hides the view whenever
        // the title is null or empty.
        holder.tvText.text = "${data.title}"
        holder.tvText.isVisible = !data.title.isNullOrEmpty()
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv: MyImageView
        var tvText: MyTextView

        init {
            iv = view.findViewById<MyImageView>(R.id.iv)!!
            tvText = view.findViewById<MyTextView>(R.id.tv_text)!!
        }
    }
}
