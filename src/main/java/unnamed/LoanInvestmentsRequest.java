/*
 * GET for the investment records of one loan, with the loan id substituted into the path.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.LoanInvestments;

/**
 * Investment records of a loan, paged.
 */
public class LoanInvestmentsRequest extends ApiRequest<LoanInvestments> {
    public LoanInvestmentsRequest(long loanId) {
        super("api/v2/loans/{loanId}/investrecords", LoanInvestments.class);
        // The id becomes text by concatenation, so 42 becomes "42".
        putPathParam("{loanId}", loanId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
