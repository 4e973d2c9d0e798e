/*
 * Builds a GET for a loan's installments. The loan id goes into the path, and orderId and isAsc
 * are sent as parameters.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.GetInstallmentsDetailsContent;

/**
 * Installments of a note of a loan, paged.
 */
public class InstallmentsRequest extends ApiRequest<GetInstallmentsDetailsContent> {
    public InstallmentsRequest(long loanId, long orderId, boolean isAsc) {
        super("api/v2/loans/{loanId}/payments", GetInstallmentsDetailsContent.class);
        // Replaces the {loanId} placeholder with the id as decimal text.
        putPathParam("{loanId}", loanId + "");
        putLong("orderId", orderId);
        putBoolean("isAsc", isAsc);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
