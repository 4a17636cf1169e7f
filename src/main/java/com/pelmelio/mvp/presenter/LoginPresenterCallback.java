/*
 * Selects between LoginPresenter's config-success handler (case 0, with a ConfigBean) and its
 * error handler (any other case, with a RespException) when invoked with one value.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.ConfigBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LoginPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ LoginPresenter presenter;

    public /* synthetic */ LoginPresenterCallback(LoginPresenter loginPresenter, int i) {
        this.caseIndex = i;
        this.presenter = loginPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return LoginPresenter.handleConfigSuccess(this.presenter, (ConfigBean) p0);
            // Any index other than 0, not just 1, reaches the error handler.
            default:
                return LoginPresenter.handleLoginError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
