/*
 * Carries a CoroutineScope-typed owner and an int so that a one-argument callback can later reach
 * either PlanConfigPresenter (case 0, with a UserConfigBean) or RegisterActivity (any other case,
 * with a PickerBottomSheet).
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.UserConfigBean;
import com.pelmelio.ui.login.RegisterActivity;
import com.pelmelio.view.PickerBottomSheet;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class PlanConfigRegisterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ CoroutineScope scope;
    /**
     * Passed unchanged as the second argument of whichever handler runs.
     */
    public final /* synthetic */ int index;

    /**
     * The case number comes last in the parameters but is stored first; the int before it is the
     * index.
     */
    public /* synthetic */ PlanConfigRegisterCallback(CoroutineScope coroutineScope, int i, int i2) {
        this.caseIndex = i2;
        this.scope = coroutineScope;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // The scope field is downcast here, so case 0 needs a PlanConfigPresenter as its
                // owner.
                return PlanConfigPresenter.onUserConfigLoaded((PlanConfigPresenter) this.scope, this.index, (UserConfigBean) p0);
            default:
                return RegisterActivity.showEmailSuffixPicker((RegisterActivity) this.scope, this.index, (PickerBottomSheet) p0);
        }
    }
}
