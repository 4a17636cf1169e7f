/*
 * Turns SettingPresenter's version and error handlers into Kotlin one-argument functions. The
 * route number given to the constructor chooses which handler invoke calls with the cast result
 * and the captured presenter.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.VersionBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final class SettingCallback implements Function1 {
    public final int classId;
    public final SettingPresenter singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which presenter handler receives the result
        switch (this.classId) {
            case 0:
                return SettingPresenter.onAppVersion(this.singleton, (VersionBean) obj);
            case 1:
                return SettingPresenter.onRequestError(this.singleton, (ApiException.RespException) obj);
            // Every route other than 0 or 1, not just 2, reaches the version-error handler.
            default:
                return SettingPresenter.onVersionError(this.singleton, (ApiException.RespException) obj);
        }
    }

    public SettingCallback(SettingPresenter settingPresenter, int classId) {
        this.classId = classId;
        this.singleton = settingPresenter;
    }
}
