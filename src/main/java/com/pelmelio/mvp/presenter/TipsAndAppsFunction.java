/*
 * Bundles five one-argument static functions that need no captured owner, so only the case number
 * is stored. Case 0 tests a PackageInfo, cases 1 to 3 act on a TipsDialog, and the default
 * converts an InfoBean through ShopPresenter.
 */
package com.pelmelio.mvp.presenter;

import android.content.pm.PackageInfo;

import com.pelmelio.mvp.response.InfoBean;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TipsAndAppsFunction implements Function1 {
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ TipsAndAppsFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return AccessControlPresenter$loadApps$1$1.isCoreApp((PackageInfo) p0);
            case 1:
                return HomePresenter$startClash$1.showTipDialogThree((TipsDialog) p0);
            case 2:
                return HomePresenter$startClash$1.showTipDialogOne((TipsDialog) p0);
            case 3:
                return HomePresenter$startClash$1.showTipDialogTwo((TipsDialog) p0);
            // Reached by 4 and any unlisted index.
            default:
                return ShopPresenter.convertInfo((InfoBean) p0);
        }
    }
}
