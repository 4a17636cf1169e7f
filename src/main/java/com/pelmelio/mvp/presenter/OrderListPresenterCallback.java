/*
 * Offers OrderListPresenter's list handler for case 0 and its error handler for any other case as
 * a single Function1, keyed by the constructor's case number.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class OrderListPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ OrderListPresenter presenter;

    public /* synthetic */ OrderListPresenterCallback(OrderListPresenter orderListPresenter, int i) {
        this.caseIndex = i;
        this.presenter = orderListPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return OrderListPresenter.handleOrderList(this.presenter, (List) p0);
            default:
                // Every index but 0 ends here, so it must come with a RespException.
                return OrderListPresenter.handleOrderListError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
