/*
 * Routes TipsDialog callbacks from the plan-configuration screen to PlanConfigActivity, separating
 * back and buy actions for the tip, finish and buy-confirmation dialogs by kind.
 */
package app.shop.listener;

import com.pelmelio.ui.shop.PlanConfigActivity;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class PlanConfigTipsHandler implements Function1 {
    public final int kind;
    public final PlanConfigActivity activity;

    public PlanConfigTipsHandler(PlanConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PlanConfigActivity.backFromTipDialog(activity, (TipsDialog) obj);
            case 1:
                return PlanConfigActivity.confirmBuyFromTipDialog(activity, (TipsDialog) obj);
            case 2:
                return PlanConfigActivity.backFromFinishDialog(activity, (TipsDialog) obj);
            case 3:
                return PlanConfigActivity.confirmBuyDialog(activity, (TipsDialog) obj);
            // Kind 4 and every value above it submit the order, so an out-of-range kind would
            // submit rather than be rejected.
            default:
                return PlanConfigActivity.submitOrderFromDialog(activity, (TipsDialog) obj);
        }
    }
}
