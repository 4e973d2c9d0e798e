/*
 * Passes the fetched cash balance to the activity along with the loan info captured when the
 * balance request was made.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.LoanDetail.LoanInfo;
import com.solmero.lender.ui.loan.LoanDetailsActivity;

public class LoanInvestBalanceCallback implements ApiResponseCallback<CashBalanceContent> {
    final LoanDetailsActivity activity;
    final LoanInfo loanInfo;

    public LoanInvestBalanceCallback(LoanDetailsActivity activity, LoanInfo loanInfo) {
        this.activity = activity;
        this.loanInfo = loanInfo;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> t) {
        LoanDetailsActivity.showLoanCashBalance(activity, loanInfo, t.getData());
    }
}
