/*
 * Supplies, on demand, either the plan id from the intent or an inflated plan-detail binding for
 * PlanConfigActivity, depending on kind.
 */
package app.shop.listener;

import com.pelmelio.ui.shop.PlanConfigActivity;

import kotlin.jvm.functions.Function0;

public final class PlanConfigSupplier implements Function0 {
    public final int kind;
    public final PlanConfigActivity activity;

    public PlanConfigSupplier(PlanConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlanConfigActivity.readPlanIdExtra(activity);
            // Every kind other than 0 inflates a binding.
            default:
                return PlanConfigActivity.inflatePlanDetailBinding(activity);
        }
    }
}
