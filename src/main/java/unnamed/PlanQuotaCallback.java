/*
 * Holds the plan and cash balance from earlier requests until the plan quota arrives. It then ends
 * the loading state and passes all three to showAppointmentDialog.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.Plans;
import com.solmero.lender.net.api_v2.content.PlanQuota;
import com.solmero.lender.ui.browse.PlansFragment;

public class PlanQuotaCallback implements ApiResponseCallback<PlanQuota> {
    final PlansFragment fragment;
    final Plans.Plan plan;
    final CashBalanceContent cashBalance;

    public PlanQuotaCallback(PlansFragment fragment, Plans.Plan plan, CashBalanceContent cashBalance) {
        this.fragment = fragment;
        this.plan = plan;
        this.cashBalance = cashBalance;
    }

    @Override
    public void onResponse(APIResponse<PlanQuota> response) {
        // The loading dialog is hidden before the data is handed over.
        PlansFragment.markActivityEmpty(this.fragment, true);
        // response.getData() is passed on as is, with no null check here.
        PlansFragment.showAppointmentDialog(this.fragment, this.plan, this.cashBalance, response.getData());
    }
}
