/*
 * Binds each CommissionBean to an item_invite_detail row with its date and formatted amount, and
 * is injected once per activity with load-more support.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.app.dateFormat
import com.pelmelio.app.toPriceShow
import com.pelmelio.mvp.response.CommissionBean
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class ReleaseRecordAdapter @Inject constructor() :
    BaseQuickAdapter<CommissionBean, BaseViewHolder>(R.layout.item_invite_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommissionBean) {
        // created_at is in seconds, so 1700000000 becomes 1700000000000 ms, and a null value is
        // formatted as 0.
        val created = ((item.created_at ?: 0L) * 1000).dateFormat(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        val amount = item.get_amount.toPriceShow()
        holder.setText(R.id.tv_date, created)
            .setText(R.id.tv_balance, amount)
    }

}
