/*
 * Callback run when a version tips dialog is acted on; it hands the dialog, the VersionBean and
 * the SettingActivity to the update confirm or cancel handler.
 */
package com.pelmelio.ui.mine;

import com.pelmelio.mvp.response.VersionBean;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class SettingVersionTipsAction implements Function1 {
    public final int id;
    public final SettingActivity activity;
    public final VersionBean bean;

    /**
     * Argument order picks the behaviour: putting the activity first fixes id 1, the cancel path.
     */
    public SettingVersionTipsAction(SettingActivity settingActivity, VersionBean versionBean) {
        this.id = 1;
        this.activity = settingActivity;
        this.bean = versionBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return SettingActivity.onUpdateConfirm(this.bean, this.activity, (TipsDialog) obj);
            default:
                return SettingActivity.onUpdateCancel(this.bean, this.activity, (TipsDialog) obj);
        }
    }

    /**
     * Putting the bean first fixes id 0, the confirm path; both constructors fill the same three
     * fields.
     */
    public SettingVersionTipsAction(VersionBean versionBean, SettingActivity settingActivity) {
        this.id = 0;
        this.bean = versionBean;
        this.activity = settingActivity;
    }
}
