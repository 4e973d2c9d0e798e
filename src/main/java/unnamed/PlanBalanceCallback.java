/*
 * Carries a chosen plan through the cash-balance request. When the balance arrives, the plan and
 * the response data are passed together to loadPlanQuota.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.Plans;
import com.solmero.lender.ui.browse.PlansFragment;

public class PlanBalanceCallback implements ApiResponseCallback<CashBalanceContent> {
    final PlansFragment fragment;
    final Plans.Plan plan;

    public PlanBalanceCallback(PlansFragment fragment, Plans.Plan plan) {
        this.fragment = fragment;
        this.plan = plan;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        PlansFragment.loadPlanQuota(this.fragment, this.plan, response.getData());
    }
}
