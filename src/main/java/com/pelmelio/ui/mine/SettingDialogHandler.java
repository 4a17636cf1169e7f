/*
 * One-argument callback for SettingActivity: id 0 handles the password dialog being dismissed, any
 * other id applies a selected access-control mode.
 */
package com.pelmelio.ui.mine;

import kotlin.jvm.functions.Function1;

public final class SettingDialogHandler implements Function1 {
    public final int id;
    public final SettingActivity activity;

    public SettingDialogHandler(SettingActivity settingActivity, int i) {
        this.id = i;
        this.activity = settingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return SettingActivity$showChangePwdDialog$2.onDialogDismiss(this.activity, (ChangePwdDialog) obj);
            default:
                // The argument must be a boxed Integer; passing null here throws
                // NullPointerException during unboxing.
                return SettingActivity$toggleAccessControlMode$2.onModeSelected(this.activity, ((Integer) obj).intValue());
        }
    }
}
