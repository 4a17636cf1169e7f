/*
 * Adapts ForgetActivity's reset-dialog and countdown callbacks to a one-argument function,
 * choosing the target by kind: 0 confirms, 1 configures the dialog, and anything else updates the
 * countdown.
 */
package app.callback;

import com.pelmelio.ui.login.ForgetActivity;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class ForgetTipsHandler implements Function1 {
    public final int kind;
    public final ForgetActivity activity;

    public ForgetTipsHandler(ForgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ForgetActivity.onResetDialogConfirmed(activity, (TipsDialog) obj);
            case 1:
                return ForgetActivity.configureResetDialog(activity, (TipsDialog) obj);
            default:
                // The argument must be an Integer here; a null throws when unboxed, and another
                // type throws when cast.
                return ForgetActivity.showCountdown(activity, ((Integer) obj).intValue());
        }
    }
}
