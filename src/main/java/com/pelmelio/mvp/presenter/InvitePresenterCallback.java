/*
 * Turns InvitePresenter's static handlers into Function1 callbacks, with the case number from
 * construction choosing which one receives the value. Case 0 unboxes a Boolean, case 2 takes an
 * InviteBean and case 4 a UserConfigBean. Cases 1, 3, 5 and the default take an
 * ApiException.RespException.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.InviteBean;
import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class InvitePresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ InvitePresenter presenter;

    public /* synthetic */ InvitePresenterCallback(InvitePresenter invitePresenter, int i) {
        this.caseIndex = i;
        this.presenter = invitePresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // A null Boolean here throws NullPointerException during unboxing.
                return InvitePresenter.notifyInviteAdd(this.presenter, ((Boolean) p0).booleanValue());
            case 1:
                return InvitePresenter.notifyInviteAddError(this.presenter, (ApiException.RespException) p0);
            case 2:
                return InvitePresenter.notifyInvite(this.presenter, (InviteBean) p0);
            case 3:
                return InvitePresenter.notifyInviteError(this.presenter, (ApiException.RespException) p0);
            case 4:
                return InvitePresenter.notifyConfig(this.presenter, (UserConfigBean) p0);
            case 5:
                return InvitePresenter.notifyTransferError(this.presenter, (ApiException.RespException) p0);
            // Covers index 6 and any unlisted index, all of which expect a RespException.
            default:
                return InvitePresenter.withdrawFailed(this.presenter, (ApiException.RespException) p0);
        }
    }
}
