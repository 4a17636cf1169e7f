/*
 * Binds AppInfo rows that show the label, package name and icon. Each row's checkbox is checked
 * when its package name is in the selected set.
 */
package com.pelmelio.ui.mine

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.mvp.model.AppInfo
import com.pelmelio.view.MyImageView

class AppInfoAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_app_info) {
    /**
     * Holds the package names of checked apps; it starts empty, so no box is checked.
     */
    private var selected: Set<String> = setOf()

    /**
     * This only replaces the set, so rows that are already bound keep their old check state until
     * they are rebound.
     */
    fun setSelected(selected: Set<String>) {
        this.selected = selected
    }

    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder
            .setText(R.id.tv_name, item.label)
            .setText(R.id.tv_id, item.packageName)
            .getView<MyImageView>(R.id.iv_icon).setImageDrawable(item.icon)
        holder
            .getView<AppCompatCheckBox>(R.id.cb)
            .isChecked = selected.contains(item.packageName)
    }
}
