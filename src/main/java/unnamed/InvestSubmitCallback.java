/*
 * Handles a successful buy. It hides the loading dialog, requests the loan detail again with the
 * activity as the receiver, shows a success message, and sends a local broadcast so other screens
 * can refresh.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.loan.LoanDetailsActivity;

import solmero.com.R;

public class InvestSubmitCallback implements ApiResponseCallback<JSONDeserializable> {
    final LoanDetailsActivity activity;

    public InvestSubmitCallback(LoanDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<JSONDeserializable> r) {
        activity.hideLoadingDialog(true);
        // The reload uses the loan id held by the activity, so the amounts shown pick up the new
        // buy.
        activity.request(new LoanDetailRequest(LoanDetailsActivity.getLoanId(activity)), activity);
        new OkMessageDialog(activity, R.string.investSuccess).show();
        // send local broad cast
        LocalBroadcastHelper.sendUpdates(activity, "dr://solmero.com/invest_loan");
    }
}
