/*
 * Builds a GET request for one loan's repayment schedule, parsed into PaymentDetails.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PaymentDetails;

/**
 * Repayment schedule of a loan.
 */
public class PaymentPlanRequest extends ApiRequest<PaymentDetails> {
    public PaymentPlanRequest(long loanId) {
        super("api/v2/loans/{loanId}/paymentplan", PaymentDetails.class);
        // The long id becomes decimal text, so 1234 is sent as "1234", under the same {loanId}
        // token the path string contains.
        putPathParam("{loanId}", loanId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
