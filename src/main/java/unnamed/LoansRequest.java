/*
 * GET for one page of loans open for investment.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.Loans;

/**
 * Loans open for investment, paged.
 */
public class LoansRequest extends ApiRequest<Loans> {
    public LoansRequest(int page, int pageSize) {
        super("api/v2/loans", Loans.class);
        // Page and size are passed straight to setPage without checks.
        setPage(page, pageSize);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
