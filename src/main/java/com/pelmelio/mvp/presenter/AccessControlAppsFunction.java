/*
 * Packs one of three one-argument callbacks into a single Function1. The int given at construction
 * picks the branch, and the stored object is cast to the owner type that branch needs. Cases 0 and
 * 1 take a PackageInfo, and the default case takes a VersionBean.
 */
package com.pelmelio.mvp.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelmelio.mvp.response.VersionBean;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AccessControlAppsFunction implements Function1 {
    public final /* synthetic */ int caseIndex;
    /**
     * Holds an AccessControlPresenter, a PackageManager or a MainPresenter, depending on
     * caseIndex; a mismatched pair fails with ClassCastException inside invoke.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ AccessControlAppsFunction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return AccessControlPresenter$loadApps$1$1.isNotSelf((AccessControlPresenter) this.target, (PackageInfo) p0);
            case 1:
                return AccessControlPresenter$loadApps$1$1.toAppInfo((PackageManager) this.target, (PackageInfo) p0);
            // Any caseIndex other than 0 or 1, including negative values, lands here and expects a
            // MainPresenter target.
            default:
                return MainPresenter.onVersionResult((MainPresenter) this.target, (VersionBean) p0);
        }
    }
}
