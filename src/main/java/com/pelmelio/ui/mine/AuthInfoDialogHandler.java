/*
 * One-argument callback whose constructor id picks which of three handlers receives the argument,
 * cast either to a dialog or to a search string, together with the stored target.
 */
package com.pelmelio.ui.mine;

import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class AuthInfoDialogHandler implements Function1 {
    public final int id;
    public final Object target;

    public AuthInfoDialogHandler(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The target's runtime type must match the id: a String for 0, an AccessControlActivity
        // for 1, an InviteActivity otherwise, or the cast throws ClassCastException.
        switch (this.id) {
            case 0:
                return SettingActivity$showAuthInfo$2.onDialogConfirm((String) this.target, (TipsDialog) obj);
            case 1:
                return AccessControlActivity.onSearchTextChanged((AccessControlActivity) this.target, (String) obj);
            default:
                return InviteActivity.onTransferConfirm((InviteActivity) this.target, (TransferDialog) obj);
        }
    }
}
