/*
 * Binds an OrderDetailPresenter to one of seven static handlers, chosen by the case number fixed
 * at construction, so the pair can be passed on as a Function1. Case 0 unboxes a Boolean and case
 * 2 an Integer, while case 3 takes a List and case 5 an ApiResponse. Cases 1, 4 and the default
 * take a RespException.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;
import com.pelmelio.net.ApiResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class OrderDetailPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ OrderDetailPresenter presenter;

    public /* synthetic */ OrderDetailPresenterCallback(OrderDetailPresenter orderDetailPresenter, int i) {
        this.caseIndex = i;
        this.presenter = orderDetailPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return OrderDetailPresenter.onCancelResult(this.presenter, ((Boolean) p0).booleanValue());
            case 1:
                return OrderDetailPresenter.showCancelError(this.presenter, (ApiException.RespException) p0);
            case 2:
                // Unboxing means a null Integer throws NullPointerException before onCheckResult
                // runs.
                return OrderDetailPresenter.onCheckResult(this.presenter, ((Integer) p0).intValue());
            case 3:
                return OrderDetailPresenter.onPaymentListSuccess(this.presenter, (List) p0);
            case 4:
                return OrderDetailPresenter.onPaymentListError2(this.presenter, (ApiException.RespException) p0);
            case 5:
                return OrderDetailPresenter.handleCheckoutResponse(this.presenter, (ApiResponse) p0);
            // Covers index 6 and any other unlisted index.
            default:
                return OrderDetailPresenter.showCheckoutError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
