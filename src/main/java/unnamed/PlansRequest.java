/*
 * Builds a GET request for the list of plans under the nb/api path, parsed into Plans.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_nb.content.Plans;

/**
 * Plans open for investment, paged.
 */
public class PlansRequest extends ApiRequest<Plans> {
    public PlansRequest() {
        // No parameters are set here.
        super("nb/api/plans", Plans.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
