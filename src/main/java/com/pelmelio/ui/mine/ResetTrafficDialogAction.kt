/*
 * Fills a TipsDialog's title and content. Its positive button gets an OrderSaveConfirmAction for
 * the same fragment, so confirming saves an order for the current plan.
 */
package com.pelmelio.ui.mine

import com.pelmelio.view.TipsDialog
import kotlin.jvm.internal.OooO0o_2

/** Fills the reset-traffic dialog; its positive button places the order. */
internal class ResetTrafficDialogAction(
    private val fragment: MineFragment,
) : (TipsDialog) -> Unit {
    override fun invoke(dialog: TipsDialog) {
        dialog.title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        dialog.content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        dialog.positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), callback = OrderSaveConfirmAction(fragment))
    }
}
