/*
 * Lazy factory for SettingActivity's dialogs, creating the password, tips, mode or auth dialog
 * according to the id given at construction.
 */
package com.pelmelio.ui.mine;

import kotlin.jvm.functions.Function0;

public final class SettingValueSupplier implements Function0 {
    public final int id;
    public final SettingActivity activity;

    public SettingValueSupplier(SettingActivity settingActivity, int i) {
        this.id = i;
        this.activity = settingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1 and 2 choose the password, tips and mode dialogs; 3 and any other id build the
        // auth dialog.
        switch (this.id) {
            case 0:
                return SettingActivity.createChangePwdDialog(this.activity);
            case 1:
                return SettingActivity.createTipsDialog(this.activity);
            case 2:
                return SettingActivity.createModeDialog(this.activity);
            default:
                return SettingActivity.createAuthDialog(this.activity);
        }
    }
}
