/*
 * Wraps static order-detail and access-control handlers as Kotlin one-argument functions, so a
 * result or error can be passed to the right handler together with a captured presenter and
 * boolean. The two-argument constructor fixes route 0, the user-config handler. The three-argument
 * constructor lets the caller pick the route by number. invoke casts the incoming value to the
 * type its route expects and passes it on with the stored fields.
 */
package com.pelmelio.mvp.presenter;

import android.content.pm.PackageInfo;

import com.pelmelio.base.BasePresenter;
import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final class OrderDetailCallback implements Function1 {
    public final int classId;
    /**
     * Passed unchanged to every handler, first or second in the argument list depending on the
     * route.
     */
    public final boolean flag;
    public final BasePresenter singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which presenter handler receives the result
        switch (this.classId) {
            case 0:
                return OrderDetailPresenter.onUserConfig((OrderDetailPresenter) this.singleton, this.flag, (UserConfigBean) obj);
            case 1:
                return OrderDetailPresenter.onDetailRequestError(this.flag, (OrderDetailPresenter) this.singleton, (ApiException.RespException) obj);
            case 2:
                return OrderDetailPresenter.onDetailError(this.flag, (OrderDetailPresenter) this.singleton, (ApiException.RespException) obj);
            // Any route other than 0 to 2 reaches the package filter, and its cast fails unless
            // singleton is an AccessControlPresenter and the value a PackageInfo.
            default:
                return AccessControlPresenter$loadApps$1$1.isSystemAppFiltered(this.flag, (AccessControlPresenter) this.singleton, (PackageInfo) obj);
        }
    }

    public OrderDetailCallback(OrderDetailPresenter orderDetailPresenter, boolean z) {
        this.classId = 0;
        this.singleton = orderDetailPresenter;
        this.flag = z;
    }

    public OrderDetailCallback(boolean z, BasePresenter basePresenter, int classId) {
        this.classId = classId;
        this.flag = z;
        this.singleton = basePresenter;
    }
}
