/*
 * Packs a presenter, one extra object and a boolean into a Kotlin one-argument function, so an
 * asynchronous result reaches its handler together with state captured at creation. The
 * four-argument constructor stores a toggled CompoundButton and its checked state for routes 0 and
 * 1, the switch result and the switch error. The three-argument constructor fixes route 2 and
 * stores a UserConfigBean for the order-detail success handler.
 */
package com.pelmelio.mvp.presenter;

import android.widget.CompoundButton;

import com.pelmelio.base.BasePresenter;
import com.pelmelio.mvp.response.OrderBean;
import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final class SettingOrderCallback implements Function1 {
    public final int classId;
    public final boolean flag;
    /**
     * Typed as Object because it holds a CompoundButton or a UserConfigBean depending on the
     * constructor, and invoke casts it back per route.
     */
    public final Object argument;
    public final BasePresenter singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which presenter handler receives the result
        switch (this.classId) {
            case 0:
                return SettingPresenter.onSwitchResult((SettingPresenter) this.singleton, (CompoundButton) this.argument, this.flag, ((Boolean) obj).booleanValue());
            case 1:
                return SettingPresenter.onSwitchError((SettingPresenter) this.singleton, (CompoundButton) this.argument, this.flag, (ApiException.RespException) obj);
            default:
                return OrderDetailPresenter.onOrderDetailSuccess(this.flag, (OrderDetailPresenter) this.singleton, (UserConfigBean) this.argument, (OrderBean) obj);
        }
    }

    public SettingOrderCallback(SettingPresenter settingPresenter, CompoundButton view, boolean isChecked, int classId) {
        this.classId = classId;
        this.singleton = settingPresenter;
        this.argument = view;
        this.flag = isChecked;
    }

    public SettingOrderCallback(OrderDetailPresenter orderDetailPresenter, boolean message, UserConfigBean allowCancel) {
        this.classId = 2;
        this.flag = message;
        this.singleton = orderDetailPresenter;
        this.argument = allowCancel;
    }
}
