/*
 * Builds a GET request for one plan's holdings through PagedApiRequest rather than ApiRequest,
 * parsed into MyPlansHoldDetailsContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.MyPlansHoldDetailsContent;

/**
 * The user's holdings in one plan, paged.
 */
public class PlanHoldDetailsRequest extends PagedApiRequest<MyPlansHoldDetailsContent> {
    public PlanHoldDetailsRequest(long planId) {
        super("nb/api/plans/user/holding/{planId}", MyPlansHoldDetailsContent.class);
        // The plan id is passed as decimal text under the {planId} token of the path.
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
