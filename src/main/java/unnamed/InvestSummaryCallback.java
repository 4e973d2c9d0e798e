/*
 * Receives the user's invest records for a loan and passes the amount already invested to the
 * activity. The activity gets it together with the loan info and cash balance that were captured
 * when this callback was made.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.LoanDetail.LoanInfo;
import com.solmero.lender.net.api_v2.content.UserLoanInvestRecords;
import com.solmero.lender.net.api_v2.content.UserLoanInvestRecords.SummaryData;
import com.solmero.lender.ui.loan.LoanDetailsActivity;

public class InvestSummaryCallback implements ApiResponseCallback<UserLoanInvestRecords> {
    final LoanDetailsActivity activity;
    final LoanInfo loanInfo;
    final CashBalanceContent cashBalance;

    public InvestSummaryCallback(LoanDetailsActivity activity, LoanInfo loanInfo,
            CashBalanceContent cashBalance) {
        this.activity = activity;
        this.loanInfo = loanInfo;
        this.cashBalance = cashBalance;
    }

    @Override
    public void onResponse(APIResponse<UserLoanInvestRecords> r) {
        activity.hideLoadingDialog(true);
        SummaryData d = r.getData().getSummaryData();
        // A response without summary data counts as nothing invested yet, so 0 is passed on.
        double investedAmount = d == null ? 0 : d.getAmount();
        LoanDetailsActivity.setInvestSummary(activity, loanInfo, cashBalance, investedAmount);
    }
}
