/*
 * Click listener for TransferDialog buttons that forwards clicks to the confirm handler for id 0
 * or to the cancel handler otherwise.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class TransferClickListener implements View.OnClickListener {
    public final int id;
    public final TransferDialog dialog;

    /**
     * The dialog reference is held for the listener's lifetime, so each listener is tied to one
     * dialog instance.
     */
    public TransferClickListener(TransferDialog transferDialog, int i) {
        this.id = i;
        this.dialog = transferDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                TransferDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                TransferDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
