package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PlanQuota;

/**
 * Quota of a plan.
 */
public class PlanQuotaRequest2 extends ApiRequest<PlanQuota> {
    public PlanQuotaRequest2(long planId) {
        // One request returns the quota of the single plan whose id fills the path.
        super("api/v2/user/plans/{planId}/quota", PlanQuota.class);
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
