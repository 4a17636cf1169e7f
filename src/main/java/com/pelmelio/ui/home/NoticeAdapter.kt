/*
 * Binds each NoticeBean to an item_notice row in a list adapter that supports load-more, filling
 * in the time, title and content. The time arrives in seconds and is scaled to milliseconds before
 * DateUtils formats it.
 */
package com.pelmelio.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.utils.DateUtils

class NoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        // created_at 以秒为单位，转换为毫秒
        val createdAt = (item.created_at ?: 0L).times(1000)

        holder.setText(R.id.tv_time, DateUtils.format(
            createdAt, kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        ))
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
    }
}
