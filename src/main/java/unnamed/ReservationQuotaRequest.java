/*
 * Builds a GET request for the quota of one plan, with its id bound to the path placeholder and
 * the response parsed into PlanQuota.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PlanQuota;

/**
 * Quota of a plan.
 */
public class ReservationQuotaRequest extends ApiRequest<PlanQuota> {
    public ReservationQuotaRequest(long planId) {
        super("api/v2/user/plans/{planId}/quota", PlanQuota.class);
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
