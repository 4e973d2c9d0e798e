/*
 * Builds a GET request for the join records of one plan under the nb/api path, parsed into
 * PlanJoinedRecordsContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PlanJoinedRecordsContent;

/**
 * Who joined a plan, paged.
 */
public class PlanRecordsRequest extends ApiRequest<PlanJoinedRecordsContent> {
    public PlanRecordsRequest(long planId) {
        super("nb/api/plans/{planId}/records", PlanJoinedRecordsContent.class);
        // The plan id goes in as decimal text under the {planId} token.
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
