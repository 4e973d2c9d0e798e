/*
 * GET for one loan's details. The loan id fills the {loanId} path placeholder, and the reply is
 * read as LoanDetail.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.LoanDetail;

/**
 * Details of a loan.
 */
public class LoanDetailRequest extends ApiRequest<LoanDetail> {
    public LoanDetailRequest(long loanId) {
        super("api/v2/loans/{loanId}", LoanDetail.class);
        putPathParam("{loanId}", loanId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
