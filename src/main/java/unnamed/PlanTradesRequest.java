/*
 * Builds a paged GET request for the trades of one plan, parsed into PlanTrades.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PlanTrades;

public class PlanTradesRequest extends ApiRequest<PlanTrades> {
    public PlanTradesRequest(long planId, int page, int pageSize) {
        super("api/v2/user/plans/{planId}/trades", PlanTrades.class);
        // The plan id is bound to its path placeholder; page and pageSize are sent as given, with
        // no range check.
        putPathParam("{planId}", planId + "");
        putInt("page", page);
        putInt("pageSize", pageSize);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
