/*
 * Declares the account-profile earnings call as a GET whose reply is read as
 * EarningsDetailContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.EarningsDetailContent;

/**
 * Earnings totals and daily earnings.
 */
public class EarningsDetailRequest extends ApiRequest<EarningsDetailContent> {
    public EarningsDetailRequest() {
        // The path has no placeholders, so no parameters are added.
        super("api/v2/user/accountprofile/earnings", EarningsDetailContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
