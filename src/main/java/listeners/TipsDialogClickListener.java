/*
 * Routes TipsDialog button clicks by kind: 0 calls onCancelClick, and any other value calls
 * onConfirmClick; both receive the dialog and the clicked view.
 */
package listeners;

import android.view.View;

import com.pelmelio.view.TipsDialog;

public final class TipsDialogClickListener implements View.OnClickListener {
    public final TipsDialog dialog;
    public final int kind;

    public TipsDialogClickListener(TipsDialog tipsDialog, int i) {
        this.kind = i;
        this.dialog = tipsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TipsDialog.onCancelClick(this.dialog, view);
                return;
            default:
                TipsDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
