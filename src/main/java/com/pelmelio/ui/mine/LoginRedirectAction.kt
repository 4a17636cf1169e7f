package com.pelmelio.ui.mine

import com.pelmelio.view.TipsDialog

/** Sends the user to the login screen when the dialog of [LogoutDialogAction] is confirmed. */
internal class LoginRedirectAction(private val shownDialog: TipsDialog) : (TipsDialog) -> Unit {
    override fun invoke(dialog: TipsDialog) = shownDialog.toLogin()
}
