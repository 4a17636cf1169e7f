/*
 * Binds an item view with DataBindingUtil once, at construction; the view must come from a
 * data-binding layout or the !! throws.
 */
package com.pelmelio.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 持有条目视图绑定的 ViewHolder
 */
class VBViewHolder<VB : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    @get:JvmName("getViewBinding")
    val binding: VB = DataBindingUtil.bind(view)!!
}
