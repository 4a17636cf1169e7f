/*
 * Defers HomePresenter.createClient behind a Function0, so the call happens only when invoke runs.
 */
package com.pelmelio.mvp.presenter;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeOrderThunk implements Function0 {
    @Override
    public final Object invoke() {
        return HomePresenter.createClient();
    }
}
