/*
 * Captures a boolean and a presenter so a loading action can run later with no arguments. Case 0
 * calls the HomePresenter handler, and every other case calls the OrderDetailPresenter one.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.base.BasePresenter;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeOrderFlagThunk implements Function0 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ BasePresenter presenter;

    public /* synthetic */ HomeOrderFlagThunk(boolean z, BasePresenter basePresenter, int i) {
        this.caseIndex = i;
        this.flag = z;
        this.presenter = basePresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The two handlers take the flag and the presenter in opposite argument order,
                // which each branch keeps.
                return HomePresenter.showSubLoading(this.flag, (HomePresenter) this.presenter);
            default:
                return OrderDetailPresenter.showDetailLoading((OrderDetailPresenter) this.presenter, this.flag);
        }
    }
}
