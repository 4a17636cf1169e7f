/*
 * Routes a single result value into one of eight static BootPresenter handlers, selected by the
 * case number fixed at construction. Cases 0 to 7 alternate: even cases receive a success payload
 * (ApiBean or ControlBean) and odd cases an ApiException.RespException. This puts each request's
 * success and failure on adjacent indices.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.ApiBean;
import com.pelmelio.mvp.response.ControlBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BootPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ BootPresenter presenter;

    public /* synthetic */ BootPresenterCallback(BootPresenter bootPresenter, int i) {
        this.caseIndex = i;
        this.presenter = bootPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to the type the chosen handler expects; passing, say, an ApiBean to
        // case 1 throws ClassCastException before the handler runs.
        switch (this.caseIndex) {
            case 0:
                return BootPresenter.onApiLastSuccess(this.presenter, (ApiBean) p0);
            case 1:
                return BootPresenter.onApiLastFailure(this.presenter, (ApiException.RespException) p0);
            case 2:
                return BootPresenter.onApiSuccess(this.presenter, (ApiBean) p0);
            case 3:
                return BootPresenter.onApiFailure(this.presenter, (ApiException.RespException) p0);
            case 4:
                return BootPresenter.notifyControlSuccess(this.presenter, (ControlBean) p0);
            case 5:
                return BootPresenter.notifyControlError(this.presenter, (ApiException.RespException) p0);
            case 6:
                return BootPresenter.forwardApiSpareSuccess(this.presenter, (ApiBean) p0);
            // Reached for 7 and any other unlisted index, each of which must therefore carry a
            // RespException.
            default:
                return BootPresenter.onApiSpareFailure(this.presenter, (ApiException.RespException) p0);
        }
    }
}
