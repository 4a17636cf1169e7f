/*
 * Click listener for WithdrawDialog's three buttons; the constructor id decides whether a click
 * confirms, cancels or triggers the all-amount handler.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int id;
    public final WithdrawDialog dialog;

    public WithdrawClickListener(WithdrawDialog withdrawDialog, int i) {
        this.id = i;
        this.dialog = withdrawDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 confirms and id 1 cancels; 2 or any other id runs the all-amount handler.
        switch (this.id) {
            case 0:
                WithdrawDialog.onConfirmClick(this.dialog, view);
                return;
            case 1:
                WithdrawDialog.onCancelClick(this.dialog, view);
                return;
            default:
                WithdrawDialog.onAllAmountClick(this.dialog, view);
                return;
        }
    }
}
