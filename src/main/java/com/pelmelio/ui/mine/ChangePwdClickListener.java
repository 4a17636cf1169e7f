/*
 * Click listener that forwards clicks on a ChangePwdDialog to its confirm or cancel handler,
 * chosen by the id given when the listener is built.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class ChangePwdClickListener implements View.OnClickListener {
    public final int id;
    public final ChangePwdDialog dialog;

    public ChangePwdClickListener(ChangePwdDialog changePwdDialog, int i) {
        this.id = i;
        this.dialog = changePwdDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 confirms; any other id is treated as cancel, and both handlers receive the
        // clicked view.
        switch (this.id) {
            case 0:
                ChangePwdDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                ChangePwdDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
