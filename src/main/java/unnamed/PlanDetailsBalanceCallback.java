/*
 * Continues the waiting-list path that PlanClickListener starts. When the cash balance arrives, it
 * passes the balance and the plan detail captured at creation to PlanDetailsActivity.doFetchQuota.
 * The loading indicator is left as it is here.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

public class PlanDetailsBalanceCallback implements ApiResponseCallback<CashBalanceContent> {

    final PlanDetailsActivity activity;
    final PlanDetail detail;

    public PlanDetailsBalanceCallback(PlanDetailsActivity activity,
                                PlanDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        PlanDetailsActivity.doFetchQuota(activity, detail, response.getData());
    }
}
