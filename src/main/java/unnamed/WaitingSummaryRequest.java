/*
 * Builds a parameterless GET request for the summary of the user's waiting-list items, parsed into
 * WaitingSummary.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.WaitingSummary;

/**
 * Waiting list summary.
 */
public class WaitingSummaryRequest extends ApiRequest<WaitingSummary> {
    public WaitingSummaryRequest() {
        super("/api/v2/user/waitinglist/items/summary", WaitingSummary.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
