/*
 * Wraps one of two send-button actions on ForgetActivity as a no-argument callback and returns
 * whatever that action returns.
 */
package app.callback;

import com.pelmelio.ui.login.ForgetActivity;

import kotlin.jvm.functions.Function0;

public final class ForgetSupplier implements Function0 {
    public final int kind;
    public final ForgetActivity activity;

    public ForgetSupplier(ForgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ForgetActivity.disableSendButton(activity);
            // Kind 0 disables the button; every other value restores it.
            default:
                return ForgetActivity.restoreSendButton(activity);
        }
    }
}
