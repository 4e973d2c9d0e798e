/*
 * Receives the user's loan investment records while holding the cash balance from an earlier
 * request. It ends the loading state and opens showInvestDialog with that balance and the summary
 * amount.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.UserLoanInvestRecords;
import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;

public class SummaryCallback implements ApiResponseCallback<UserLoanInvestRecords> {
    final DispersiveLoansFragment_NewAPI fragment;
    final CashBalanceContent cashBalance;

    public SummaryCallback(DispersiveLoansFragment_NewAPI fragment, CashBalanceContent cashBalance) {
        this.fragment = fragment;
        this.cashBalance = cashBalance;
    }

    @Override
    public void onResponse(APIResponse<UserLoanInvestRecords> response) {

        // The loading dialog is hidden before the summary is read.
        DispersiveLoansFragment_NewAPI.hideActivityLoading(this.fragment, true);
        UserLoanInvestRecords.SummaryData summaryData = response.getData().getSummaryData();
        // With no summary data the dialog gets 0.0 as the amount; response.getData() itself must
        // be non-null to reach this point.
        DispersiveLoansFragment_NewAPI.showInvestDialog(this.fragment, this.cashBalance,
                summaryData == null ? 0.0 : summaryData.getAmount());
    }
}
