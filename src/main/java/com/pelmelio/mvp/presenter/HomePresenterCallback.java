/*
 * Dispatches one argument to one of eleven HomePresenter handlers, chosen by the case number
 * stored at construction. Cases 0, 1 and 8 take a TipsDialog, and cases 2, 4, 6 and 9 take a
 * success payload. Cases 3, 5, 7 and the default take a RespException. The first two cases route
 * into HomePresenter$startClash$1 rather than HomePresenter itself.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.ConfigBean;
import com.pelmelio.mvp.response.SubBean;
import com.pelmelio.net.ApiException;
import com.pelmelio.view.TipsDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomePresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ HomePresenter presenter;

    public /* synthetic */ HomePresenterCallback(HomePresenter homePresenter, int i) {
        this.caseIndex = i;
        this.presenter = homePresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // Because the argument type depends on the index, a caller must pair each index with the
        // matching value; for example, index 4 expects a String and index 9 a List.
        switch (this.caseIndex) {
            case 0:
                return HomePresenter$startClash$1.showRefreshDialog(this.presenter, (TipsDialog) p0);
            case 1:
                return HomePresenter$startClash$1.refreshSubscription(this.presenter, (TipsDialog) p0);
            case 2:
                return HomePresenter.onSubResponse(this.presenter, (SubBean) p0);
            case 3:
                return HomePresenter.onSubError(this.presenter, (ApiException.RespException) p0);
            case 4:
                return HomePresenter.onQuickLoginUrl2(this.presenter, (String) p0);
            case 5:
                return HomePresenter.onQuickLoginUrlError(this.presenter, (ApiException.RespException) p0);
            case 6:
                return HomePresenter.onConfig2(this.presenter, (ConfigBean) p0);
            case 7:
                return HomePresenter.onConfigError2(this.presenter, (ApiException.RespException) p0);
            case 8:
                return HomePresenter.retrySub(this.presenter, (TipsDialog) p0);
            case 9:
                return HomePresenter.onNotice2(this.presenter, (List) p0);
            // Index 10 and every index not listed above land here.
            default:
                return HomePresenter.onNoticeError2(this.presenter, (ApiException.RespException) p0);
        }
    }
}
