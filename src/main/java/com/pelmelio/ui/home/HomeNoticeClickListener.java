/*
 * Forwards a click to one of two HomeNoticeDialog handlers, chosen by the id given at
 * construction.
 */
package com.pelmelio.ui.home;

import android.view.View;

public final class HomeNoticeClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeNoticeDialog dialog;

    public HomeNoticeClickListener(HomeNoticeDialog homeNoticeDialog, int i) {
        this.actionId = i;
        this.dialog = homeNoticeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.dialog.onCloseClick(view);
                break;
            // Every id other than 0 reaches onLinkClick, so only id 0 closes.
            default:
                this.dialog.onLinkClick(view);
                break;
        }
    }
}
