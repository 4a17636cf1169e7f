/*
 * Adapts ForgetPresenter's four static result handlers to Function1, picking one by the case
 * number given at construction. Cases 0 and 2 unbox a Boolean result, while case 1 and the default
 * receive an ApiException.RespException.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ForgetPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ ForgetPresenter presenter;

    public /* synthetic */ ForgetPresenterCallback(ForgetPresenter forgetPresenter, int i) {
        this.caseIndex = i;
        this.presenter = forgetPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing a null Boolean here would throw NullPointerException, so the caller
                // must deliver a non-null value.
                return ForgetPresenter.onSendResult(this.presenter, ((Boolean) p0).booleanValue());
            case 1:
                return ForgetPresenter.onSendError2(this.presenter, (ApiException.RespException) p0);
            case 2:
                return ForgetPresenter.onResetPwdResult(this.presenter, ((Boolean) p0).booleanValue());
            default:
                return ForgetPresenter.onResetPwdError2(this.presenter, (ApiException.RespException) p0);
        }
    }
}
