package com.pelmelio.ui.mine

import com.pelmelio.view.TipsDialog
import kotlin.jvm.internal.OooO0o_2

/** Fills the logout dialog; its positive button leads to the login screen. */
internal object LogoutDialogAction : (TipsDialog) -> Unit {
    override fun invoke(dialog: TipsDialog) {
        dialog.title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        dialog.content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        dialog.positive(callback = LoginRedirectAction(dialog))
    }
}
