/*
 * Routes focus changes on the login form's fields to LoginActivity's static handlers.
 */
package app.callback;

import android.view.View;

import com.pelmelio.ui.login.LoginActivity;

/**
 * Kind 0 handles the email field and any other value the password field.
 */
public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Held as Object and cast to LoginActivity on each event, so a target of another type fails
     * only when focus first changes, not at construction.
     */
    public final Object target;

    public LoginFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                LoginActivity.onEmailFocusChange((LoginActivity) target, v, hasFocus);
                return;
            default:
                LoginActivity.onPasswordFocusChange((LoginActivity) target, v, hasFocus);
                return;
        }
    }
}
