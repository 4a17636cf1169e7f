package app.callback;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.pelmelio.ui.login.LoginActivity;

/**
 * target must be a LoginActivity for kinds 0 and 1 and an EditText array for any other kind, or
 * the cast fails with ClassCastException.
 */
public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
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
            case 1:
                LoginActivity.onPasswordFocusChange((LoginActivity) target, v, hasFocus);
                return;
            default:
                DateSelector.OooOO0((EditText[]) target, v, hasFocus);
                return;
        }
    }
}
