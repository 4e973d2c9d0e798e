/*
 * Builds a GET request for the totals of the user's plans under the nb/api path, parsed into
 * MyPlansSummaryContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.MyPlansSummaryContent;

/**
 * Totals of the user's plans.
 */
public class PlansSummaryRequest extends ApiRequest<MyPlansSummaryContent> {
    public PlansSummaryRequest() {
        // No parameters; the path alone selects the summary.
        super("nb/api/plans/user/summary", MyPlansSummaryContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
