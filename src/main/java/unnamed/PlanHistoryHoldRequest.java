/*
 * Builds a GET request for past plan holdings, parsed into MyPlansHoldContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent;

/**
 * The user's past plan holdings.
 */
public class PlanHistoryHoldRequest extends ApiRequest<MyPlansHoldContent> {
    /**
     * No parameters are added, so the path alone selects what the server returns.
     */
    public PlanHistoryHoldRequest() {
        super("nb/api/plans/user/history", MyPlansHoldContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
