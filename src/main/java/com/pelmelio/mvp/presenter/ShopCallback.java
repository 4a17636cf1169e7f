/*
 * Wraps ShopPresenter's config and error handlers as Kotlin one-argument functions. The route
 * number given at construction chooses which handler invoke passes the cast value and the captured
 * presenter to.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final class ShopCallback implements Function1 {
    public final int classId;
    public final ShopPresenter singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which presenter handler receives the result
        switch (this.classId) {
            case 0:
                return ShopPresenter.onUserConfig(this.singleton, (UserConfigBean) obj);
            case 1:
                return ShopPresenter.onUserConfigError(this.singleton, (ApiException.RespException) obj);
            // Route 2 and any other number above 1 land on the generic request-error handler, so
            // both error routes receive the same RespException type.
            default:
                return ShopPresenter.onRequestError(this.singleton, (ApiException.RespException) obj);
        }
    }

    public ShopCallback(ShopPresenter shopPresenter, int classId) {
        this.classId = classId;
        this.singleton = shopPresenter;
    }
}
