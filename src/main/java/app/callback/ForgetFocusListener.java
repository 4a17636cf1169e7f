/*
 * Forwards focus changes on the password-reset screen's input fields to static handlers on
 * ForgetActivity, picking the handler from the kind fixed at construction.
 */
package app.callback;

import android.view.View;

import com.pelmelio.ui.login.ForgetActivity;

public final class ForgetFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ForgetActivity activity;

    public ForgetFocusListener(ForgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ForgetActivity.onEmailFocusChanged(activity, v, hasFocus);
                return;
            case 1:
                ForgetActivity.onCodeFocusChanged(activity, v, hasFocus);
                return;
            // Every kind other than 0 or 1 reaches the password handler, so kind 2 and any
            // out-of-range value behave the same.
            default:
                ForgetActivity.onPasswordFocusChanged(activity, v, hasFocus);
                return;
        }
    }
}
