/*
 * Sends focus changes from the four registration inputs to matching RegisterActivity handlers, one
 * listener instance per field, keyed by kind.
 */
package app.callback;

import android.view.View;

import com.pelmelio.ui.login.RegisterActivity;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterFocusListener(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                RegisterActivity.onEmailLabelFocusChange(activity, v, hasFocus);
                return;
            case 1:
                RegisterActivity.onEmailCodeFocusChange(activity, v, hasFocus);
                return;
            case 2:
                RegisterActivity.onPasswordFocusChange(activity, v, hasFocus);
                return;
            // Kind 3 and every value above it land here, so an unknown kind behaves as the
            // invite-code field.
            default:
                RegisterActivity.onInviteCodeFocusChange(activity, v, hasFocus);
                return;
        }
    }
}
