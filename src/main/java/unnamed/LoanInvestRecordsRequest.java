/*
 * Builds a GET request for the invest records of one loan, fixed to sort by buy date in descending
 * order.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.UserLoanInvestRecords;

/**
 * Loan's invest records.
 */
public class LoanInvestRecordsRequest extends ApiRequest<UserLoanInvestRecords> {
    public LoanInvestRecordsRequest(long loanId) {
        super("api/v2/user/loans/{loanId}/investrecords", UserLoanInvestRecords.class);
        putPathParam("{loanId}", loanId + "");

        // sortBy goes in as a query parameter and isAsc false through putBoolean; together they
        // ask for the newest buys first.
        putQueryParam("sortBy", "buyDate");
        putBoolean("isAsc", false);
    }

    /**
     * Overriding the method makes this request a Volley GET.
     */
    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
