/*
 * Dispatches TipsDialog callbacks from the order-detail screen to OrderDetailActivity, covering
 * the click dialog, cancel confirmation and the error dialog's back and retry buttons.
 */
package app.shop.listener;

import com.pelmelio.ui.shop.OrderDetailActivity;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class OrderDetailTipsHandler implements Function1 {
    public final int kind;
    public final OrderDetailActivity activity;

    public OrderDetailTipsHandler(OrderDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return OrderDetailActivity.onClickDialogShown(activity, (TipsDialog) obj);
            case 1:
                return OrderDetailActivity.onClickCancelConfirmed(activity, (TipsDialog) obj);
            case 2:
                return OrderDetailActivity.onOrderDetailErrorBack(activity, (TipsDialog) obj);
            // Kind 3 and every value above it retry; the cast fails if the argument is not a
            // TipsDialog.
            default:
                return OrderDetailActivity.onOrderDetailErrorRetry(activity, (TipsDialog) obj);
        }
    }
}
