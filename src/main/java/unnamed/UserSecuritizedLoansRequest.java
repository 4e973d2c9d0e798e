/*
 * Builds a GET request for the user's loan trades, parsed into UserSecuritizedLoansContent; it
 * extends PagedApiRequest and adds no parameters of its own.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.UserSecuritizedLoansContent;

public class UserSecuritizedLoansRequest
        extends PagedApiRequest<UserSecuritizedLoansContent> {
    public UserSecuritizedLoansRequest() {
        super("api/v2/user/loans/trades",
                UserSecuritizedLoansContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
