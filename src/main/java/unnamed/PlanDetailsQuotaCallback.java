/*
 * Receives the plan quota. It keeps the plan detail and the cash balance gathered by the earlier
 * request, hides the loading dialog when the quota arrives, and opens the reservation dialog with
 * all three values.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.net.api_v2.content.PlanQuota;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

public class PlanDetailsQuotaCallback implements ApiResponseCallback<PlanQuota> {

    final PlanDetailsActivity activity;
    final PlanDetail detail;
    final CashBalanceContent content;

    public PlanDetailsQuotaCallback(PlanDetailsActivity activity,
                              PlanDetail detail, CashBalanceContent content) {
        this.activity = activity;
        this.detail = detail;
        this.content = content;
    }

    @Override
    public void onResponse(APIResponse<PlanQuota> response) {
        activity.hideLoadingDialog(true);
        PlanDetailsActivity.doShowReservationDialog(activity, detail, content,
                response.getData());
    }
}
