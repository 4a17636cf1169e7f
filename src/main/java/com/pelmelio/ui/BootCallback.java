/*
 * Turns BootActivity's dialog button handlers into Kotlin one-argument functions that receive the
 * TipsDialog involved. Each instance holds the activity and a route number fixed at construction.
 * invoke passes both to one of seventeen static handlers on BootActivity, with the dialog cast
 * from its argument. What a button does is therefore set by the number chosen where the callback
 * is created, while the behaviour itself lives in BootActivity.
 */
package com.pelmelio.ui;

import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class BootCallback implements Function1 {
    public final int classId;
    public final BootActivity singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which dialog button handler of the activity runs
        switch (this.classId) {
            case 0:
                return BootActivity.exitAppFromControlRetry(this.singleton, (TipsDialog) obj);
            case 1:
                return BootActivity.exitAppFromControlTipB(this.singleton, (TipsDialog) obj);
            case 2:
                return BootActivity.showApiErrorDialog(this.singleton, (TipsDialog) obj);
            case 3:
                return BootActivity.exitAppOnAgreement(this.singleton, (TipsDialog) obj);
            case 4:
                return BootActivity.openWelcomeAfterAgreement(this.singleton, (TipsDialog) obj);
            case 5:
                return BootActivity.exitAppOnLoginError(this.singleton, (TipsDialog) obj);
            case 6:
                return BootActivity.retryCheckLogin(this.singleton, (TipsDialog) obj);
            case 7:
                return BootActivity.exitAppOnControlErrorAlt(this.singleton, (TipsDialog) obj);
            case 8:
                return BootActivity.showControlDialogWithRetry(this.singleton, (TipsDialog) obj);
            case 9:
                return BootActivity.retryApiOnControl(this.singleton, (TipsDialog) obj);
            case 10:
                return BootActivity.exitAppOnApiError(this.singleton, (TipsDialog) obj);
            case 11:
                return BootActivity.retryApiRequest(this.singleton, (TipsDialog) obj);
            case 12:
                return BootActivity.exitAppOnControlErrorB(this.singleton, (TipsDialog) obj);
            case 13:
                return BootActivity.showControlErrorDialog(this.singleton, (TipsDialog) obj);
            case 14:
                return BootActivity.exitAppFromControlTip(this.singleton, (TipsDialog) obj);
            case 15:
                return BootActivity.exitAppOnControlError(this.singleton, (TipsDialog) obj);
            // Any number not matched above, 16 or a negative value alike, runs this handler
            // instead of throwing.
            default:
                return BootActivity.retryControlError(this.singleton, (TipsDialog) obj);
        }
    }

    /**
     * The route number is stored as given, with no range check.
     */
    public BootCallback(BootActivity bootActivity, int classId) {
        this.classId = classId;
        this.singleton = bootActivity;
    }
}
