/*
 * Wraps one of three no-argument actions on a presenter as a Function0, chosen by the case number
 * passed in at construction. The presenter field is cast to BootPresenter for cases 0 and 1 and to
 * PlanConfigPresenter otherwise.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.base.BasePresenter;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BootPlanConfigThunk implements Function0 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ BasePresenter presenter;

    public /* synthetic */ BootPlanConfigThunk(BasePresenter basePresenter, int i) {
        this.caseIndex = i;
        this.presenter = basePresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BootPresenter.notifyControlEmpty((BootPresenter) this.presenter);
            case 1:
                return BootPresenter.buildClient((BootPresenter) this.presenter);
            // Every index except 0 and 1 reaches this branch, so the caller must pass a
            // PlanConfigPresenter with it.
            default:
                return PlanConfigPresenter.showPlanLoading((PlanConfigPresenter) this.presenter);
        }
    }
}
