/*
 * Wraps the two countdown-button actions on RegisterActivity as a no-argument callback, chosen by
 * kind.
 */
package app.callback;

import com.pelmelio.ui.login.RegisterActivity;

import kotlin.jvm.functions.Function0;

public final class RegisterSupplier implements Function0 {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterSupplier(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RegisterActivity.disableCountdownButton(activity);
            // Kind 0 disables the button; every other value resets it.
            default:
                return RegisterActivity.resetCountdownButton(activity);
        }
    }
}
