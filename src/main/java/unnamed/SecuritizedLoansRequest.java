/*
 * Builds a GET request for the trades list, parsed into SecuritizedLoans; it extends
 * PagedApiRequest and adds no parameters of its own.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans;

public class SecuritizedLoansRequest extends PagedApiRequest<SecuritizedLoans> {
    public SecuritizedLoansRequest() {
        super("/api/v2/trades", SecuritizedLoans.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
