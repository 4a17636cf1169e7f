package com.pelmelio.ui.mine

import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.view.TipsDialog
import kotlin.jvm.internal.OooO0o_2

/** Saves an order for the current subscription plan when the reset-traffic dialog is confirmed. */
internal class OrderSaveConfirmAction(
    private val fragment: MineFragment,
) : (TipsDialog) -> Unit {
    override fun invoke(dialog: TipsDialog) {
        val presenter = fragment.mPresenter ?: return
        val req = OrderSaveRequest().apply {
            period = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            plan_id = fragment.mSubBean?.plan_id
        }
        presenter.orderSave(req)
    }
}
