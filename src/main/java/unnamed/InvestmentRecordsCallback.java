/*
 * Handles one page of a loan's investment records. It gives the records to the fragment along with
 * the page index, loan id and cache flag, then updates the count label and, when there is a
 * summary, the total label.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.LoanInvestments;
import com.solmero.lender.ui.loan.LoanDetailsInvestmentRecordsFragment;

import solmero.com.R;

public class InvestmentRecordsCallback implements ApiResponseCallback<LoanInvestments> {
    final LoanDetailsInvestmentRecordsFragment fragment;
    final int index;
    final long loanId;

    public InvestmentRecordsCallback(LoanDetailsInvestmentRecordsFragment fragment, int index, long loanId) {
        this.fragment = fragment;
        this.index = index;
        this.loanId = loanId;
    }

    @Override
    public void onResponse(APIResponse<LoanInvestments> response) {
        // The total record count is narrowed to int here. The index and loanId captured at
        // creation tell the fragment which page and which loan these records belong to.
        LoanDetailsInvestmentRecordsFragment.loadRecords(fragment, (int) response.getData().getTotalRecords(),
                response.getData().getRecords(), index, loanId, response.isFromCache());
        // The count is passed to the format string as text, not as a number.
        LoanDetailsInvestmentRecordsFragment.getCountView(fragment).setText(fragment.getString(R.string.loanDetailsInvestmentRecords_investmentCount,
                String.valueOf(response.getData().getTotalRecords())));
        // The total invested is read from the summary and formatted in yuan with its unit.
        // Loans without investment records come back without summary data.
        if (response.getData().getSummaryData() != null) {
            LoanDetailsInvestmentRecordsFragment.getTotalView(fragment).setText(fragment.getString(R.string.loanDetailsInvestmentRecords_investmentTotal,
                    FormatUtils.formatYuanWithUnit(response.getData().getSummaryData().getAmount())));
        }
    }
}
