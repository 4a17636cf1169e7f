/*
 * Holds two captured objects and a case number so that nine different two-context handlers across
 * several presenters can be handed out as one Function1. On invoke, the case number picks a
 * handler and target and extra are cast to that handler's first two parameter types. The incoming
 * value becomes the last argument. Unlike the other cases, case 0 receives the exception as target
 * and the presenter as extra.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.request.LoginRequest;
import com.pelmelio.mvp.request.RegisterRequest;
import com.pelmelio.mvp.response.InfoBean;
import com.pelmelio.mvp.response.LoginBean;
import com.pelmelio.mvp.response.PlanBean;
import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.net.ApiException;
import com.pelmelio.ui.mine.ChangePwdDialog;
import com.pelmelio.ui.mine.TransferDialog;
import com.pelmelio.ui.mine.WithdrawDialog;
import com.pelmelio.view.TipsDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PresenterActionFunction implements Function1 {
    public final /* synthetic */ int caseIndex;
    /**
     * The context captured at construction, such as a dialog, request or UserConfigBean, that the
     * handler needs alongside the result.
     */
    public final /* synthetic */ Object extra;
    /**
     * Usually the presenter; in case 0 it is the ApiException.RespException instead.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ PresenterActionFunction(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return HomePresenter.showSubErrorDialog((ApiException.RespException) this.target, (HomePresenter) this.extra, (TipsDialog) p0);
            case 1:
                // Cases 1, 2 and 7 unbox a Boolean result, so a null value throws
                // NullPointerException.
                return InvitePresenter.notifyTransfer((InvitePresenter) this.target, (TransferDialog) this.extra, ((Boolean) p0).booleanValue());
            case 2:
                return InvitePresenter.notifyWithdraw((InvitePresenter) this.target, (WithdrawDialog) this.extra, ((Boolean) p0).booleanValue());
            case 3:
                return LoginPresenter.handleLoginSuccess((LoginPresenter) this.target, (LoginRequest) this.extra, (LoginBean) p0);
            case 4:
                return MinePresenter.saveInfoAndNotify((MinePresenter) this.target, (UserConfigBean) this.extra, (InfoBean) p0);
            case 5:
                return PlanConfigPresenter.onPlanLoaded((PlanConfigPresenter) this.target, (UserConfigBean) this.extra, (PlanBean) p0);
            case 6:
                return RegisterPresenter.deliverRegister((RegisterPresenter) this.target, (RegisterRequest) this.extra, (LoginBean) p0);
            case 7:
                return SettingPresenter.onChangePwdResult((SettingPresenter) this.target, (ChangePwdDialog) this.extra, ((Boolean) p0).booleanValue());
            // Index 8 and any unlisted index reach this branch.
            default:
                return ShopPresenter.onShopListLoaded((ShopPresenter) this.target, (UserConfigBean) this.extra, (List) p0);
        }
    }
}
