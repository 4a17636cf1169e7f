/*
 * Lets MinePresenter's eight static handlers serve as Function1 callbacks, with the handler picked
 * by the case number passed at construction. Even indices take a success value (String,
 * UserConfigBean, SubBean or List) and odd indices the matching ApiException.RespException, so
 * each request's outcomes sit on adjacent numbers.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.SubBean;
import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.net.ApiException;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class MinePresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ MinePresenter presenter;

    public /* synthetic */ MinePresenterCallback(MinePresenter minePresenter, int i) {
        this.caseIndex = i;
        this.presenter = minePresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // The incoming value is cast before the call, so a wrong pairing throws ClassCastException
        // here rather than inside the presenter.
        switch (this.caseIndex) {
            case 0:
                return MinePresenter.notifyOrderSaved(this.presenter, (String) p0);
            case 1:
                return MinePresenter.showOrderSaveError(this.presenter, (ApiException.RespException) p0);
            case 2:
                return MinePresenter.loadInfoFromConfig(this.presenter, (UserConfigBean) p0);
            case 3:
                return MinePresenter.showUserConfigError(this.presenter, (ApiException.RespException) p0);
            case 4:
                return MinePresenter.saveSubAndNotify(this.presenter, (SubBean) p0);
            case 5:
                return MinePresenter.showSubError(this.presenter, (ApiException.RespException) p0);
            case 6:
                return MinePresenter.notifyStat(this.presenter, (List) p0);
            // Reached by 7 and any unlisted index.
            default:
                return MinePresenter.showInfoError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
