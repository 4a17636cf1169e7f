/*
 * Adapts six PlanConfigPresenter handlers to Function1, with the case number from construction
 * choosing the handler. Only cases 0 and 2 take a success value, a CouponBean and a String
 * respectively. Cases 1, 3, 4 and the default all take an ApiException.RespException, so four of
 * the six handlers receive the same type.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.CouponBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PlanConfigPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ PlanConfigPresenter presenter;

    public /* synthetic */ PlanConfigPresenterCallback(PlanConfigPresenter planConfigPresenter, int i) {
        this.caseIndex = i;
        this.presenter = planConfigPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast follows the index, so index 2 must be given a String and index 0 a CouponBean.
        switch (this.caseIndex) {
            case 0:
                return PlanConfigPresenter.onCheckCouponSuccess(this.presenter, (CouponBean) p0);
            case 1:
                return PlanConfigPresenter.onCheckCouponError(this.presenter, (ApiException.RespException) p0);
            case 2:
                return PlanConfigPresenter.onOrderSaveSuccess(this.presenter, (String) p0);
            case 3:
                return PlanConfigPresenter.onOrderSaveError(this.presenter, (ApiException.RespException) p0);
            case 4:
                return PlanConfigPresenter.onPlanErrorHandled(this.presenter, (ApiException.RespException) p0);
            default:
                return PlanConfigPresenter.onPlanRetryError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
