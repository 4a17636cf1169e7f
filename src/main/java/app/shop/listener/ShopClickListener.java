/*
 * Forwards clicks from the shop screen to ShopFragment's close-detail or buy handler, selected by
 * kind.
 */
package app.shop.listener;

import android.view.View;

import com.pelmelio.ui.shop.ShopFragment;

public final class ShopClickListener implements View.OnClickListener {
    public final int kind;
    public final ShopFragment fragment;

    public ShopClickListener(ShopFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ShopFragment.handleCloseDetailClick(fragment, v);
                return;
            // Every kind other than 0 is handled as a buy click.
            default:
                ShopFragment.handleBuyClick(fragment, v);
                return;
        }
    }
}
