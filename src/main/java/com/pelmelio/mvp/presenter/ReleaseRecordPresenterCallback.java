/*
 * Lets ReleaseRecordPresenter's commission list handler (case 0) and its error handler (every
 * other case) be passed as one Function1, selected by the case number given at construction.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ReleaseRecordPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ ReleaseRecordPresenter presenter;

    public /* synthetic */ ReleaseRecordPresenterCallback(ReleaseRecordPresenter releaseRecordPresenter, int i) {
        this.caseIndex = i;
        this.presenter = releaseRecordPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return ReleaseRecordPresenter.deliverCommission(this.presenter, (List) p0);
            default:
                // Any index besides 0 expects a RespException here.
                return ReleaseRecordPresenter.deliverCommissionError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
