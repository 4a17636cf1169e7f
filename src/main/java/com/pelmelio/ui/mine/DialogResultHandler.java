/*
 * Three-argument callback that passes a dialog and two strings, plus the stored activity, either
 * to the settings password-submit handler or to the invite withdraw-confirm handler.
 */
package com.pelmelio.ui.mine;

import com.pelmelio.base.BaseActivity;

import kotlin.jvm.functions.Function3;

public final class DialogResultHandler implements Function3 {
    public final int id;
    public final BaseActivity activity;

    public DialogResultHandler(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 needs the activity to be a SettingActivity and the first argument a
        // ChangePwdDialog; other ids need InviteActivity and WithdrawDialog, otherwise a cast
        // fails.
        switch (this.id) {
            case 0:
                return SettingActivity$showChangePwdDialog$2.onPasswordSubmit((SettingActivity) this.activity, (ChangePwdDialog) obj, (String) obj2, (String) obj3);
            default:
                return InviteActivity.onWithdrawConfirm((InviteActivity) this.activity, (WithdrawDialog) obj, (String) obj2, (String) obj3);
        }
    }
}
