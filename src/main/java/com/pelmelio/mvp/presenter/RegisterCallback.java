/*
 * Wraps RegisterPresenter's static delivery methods as Kotlin one-argument functions. Each
 * instance holds the presenter and a route number, and invoke casts the incoming value to the type
 * that route expects before handing both over. Routes 0 and 3 carry success values, a Boolean and
 * a ConfigBean, and the others carry ApiException.RespException.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.ConfigBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final class RegisterCallback implements Function1 {
    public final int classId;
    public final RegisterPresenter singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which presenter handler receives the result
        switch (this.classId) {
            case 0:
                // A null result throws NullPointerException on unboxing, and a non-Boolean throws
                // ClassCastException.
                return RegisterPresenter.deliverSend(this.singleton, ((Boolean) obj).booleanValue());
            case 1:
                return RegisterPresenter.deliverSendError(this.singleton, (ApiException.RespException) obj);
            case 2:
                return RegisterPresenter.deliverRegisterError(this.singleton, (ApiException.RespException) obj);
            case 3:
                return RegisterPresenter.deliverConfig(this.singleton, (ConfigBean) obj);
            default:
                return RegisterPresenter.deliverConfigError(this.singleton, (ApiException.RespException) obj);
        }
    }

    public RegisterCallback(RegisterPresenter registerPresenter, int classId) {
        this.classId = classId;
        this.singleton = registerPresenter;
    }
}
