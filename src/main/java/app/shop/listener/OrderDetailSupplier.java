/*
 * Reads one of two intent extras from OrderDetailActivity on demand, as a no-argument callback
 * chosen by kind.
 */
package app.shop.listener;

import com.pelmelio.ui.shop.OrderDetailActivity;

import kotlin.jvm.functions.Function0;

public final class OrderDetailSupplier implements Function0 {
    public final int kind;
    public final OrderDetailActivity activity;

    public OrderDetailSupplier(OrderDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OrderDetailActivity.readTradeNoExtra(activity);
            // Every kind other than 0 reads the back-tag extra.
            default:
                return OrderDetailActivity.readBackTagExtra(activity);
        }
    }
}
