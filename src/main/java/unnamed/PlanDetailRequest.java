/*
 * Builds a GET request for one plan's details under the nb/api path, parsed into PlanDetail.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_nb.content.PlanDetail;

/**
 * Details of a plan.
 */
public class PlanDetailRequest extends ApiRequest<PlanDetail> {
    public PlanDetailRequest(long planId) {
        super("nb/api/plans/{planId}", PlanDetail.class);
        // The plan id goes in as decimal text under the {planId} token.
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
