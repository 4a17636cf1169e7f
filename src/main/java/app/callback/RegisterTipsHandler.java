/*
 * Dispatches one-argument callbacks from the registration screen to RegisterActivity, where the
 * argument is either a TipsDialog or an Integer depending on kind.
 */
package app.callback;

import com.pelmelio.ui.login.RegisterActivity;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class RegisterTipsHandler implements Function1 {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterTipsHandler(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RegisterActivity.onConfigErrorExit(activity, (TipsDialog) obj);
            case 1:
                return RegisterActivity.onConfigErrorRetry(activity, (TipsDialog) obj);
            case 2:
                // Kinds 2 and 4 expect an Integer; a null or non-Integer argument throws on the
                // cast or unboxing.
                return RegisterActivity.updateCountdownText(activity, ((Integer) obj).intValue());
            case 3:
                return RegisterActivity.onRegisterTipsCancel(activity, (TipsDialog) obj);
            // Kinds 4 and above all apply the email suffix, so an out-of-range kind is treated as
            // an index into the suffixes.
            default:
                return RegisterActivity.applyEmailSuffix(activity, ((Integer) obj).intValue());
        }
    }
}
