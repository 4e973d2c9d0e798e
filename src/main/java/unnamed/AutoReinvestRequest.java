/*
 * Describes a GET call listing the user's plans that reinvest automatically, parsed into
 * AutoReinvestments.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AutoReinvestments;

/**
 * Plans reinvested automatically, paged.
 */
public class AutoReinvestRequest extends ApiRequest<AutoReinvestments> {
    public AutoReinvestRequest() {
        super("api/v2/user/plans/autoreinvestments", AutoReinvestments.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
