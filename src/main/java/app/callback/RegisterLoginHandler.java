/*
 * Carries a login result and a text value into a one-argument callback that receives a TipsDialog
 * and passes all three to a RegisterActivity step.
 */
package app.callback;

import com.pelmelio.mvp.response.LoginBean;
import com.pelmelio.ui.login.RegisterActivity;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class RegisterLoginHandler implements Function1 {
    public final int kind;
    public final RegisterActivity activity;
    /**
     * Captured at construction and passed unchanged on each call, so both branches see the same
     * result and text.
     */
    public final LoginBean loginBean;
    public final String text;

    public RegisterLoginHandler(RegisterActivity activity, LoginBean loginBean, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.loginBean = loginBean;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TipsDialog dialog = (TipsDialog) obj;
                return RegisterActivity.showRegisterSuccessDialog(activity, loginBean, text, dialog);
            // Every kind other than 0 finishes the activity with the register result instead of
            // showing the success dialog.
            default:
                TipsDialog dialog2 = (TipsDialog) obj;
                return RegisterActivity.finishWithRegisterResult(activity, loginBean, text, dialog2);
        }
    }
}
