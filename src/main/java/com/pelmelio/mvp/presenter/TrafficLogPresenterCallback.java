/*
 * Presents TrafficLogPresenter's list-loaded handler (case 0) and its failure handler (every other
 * case) as one Function1, chosen by the case number passed at construction.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TrafficLogPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ TrafficLogPresenter presenter;

    public /* synthetic */ TrafficLogPresenterCallback(TrafficLogPresenter trafficLogPresenter, int i) {
        this.caseIndex = i;
        this.presenter = trafficLogPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return TrafficLogPresenter.onTrafficLogListLoaded(this.presenter, (List) p0);
            default:
                // Any index except 0 lands here and needs a RespException.
                return TrafficLogPresenter.onTrafficLogListFailed(this.presenter, (ApiException.RespException) p0);
        }
    }
}
