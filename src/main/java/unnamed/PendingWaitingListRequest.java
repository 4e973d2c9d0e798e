/*
 * Builds a paged GET request for the user's pending waiting-list items, parsed into WaitingList.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.WaitingList;

/**
 * Pending waiting items of a user.
 */
public class PendingWaitingListRequest extends ApiRequest<WaitingList> {
    public PendingWaitingListRequest(int page, int pageSize) {
        super("api/v2/user/waitinglist/items/pending", WaitingList.class);
        // page and pageSize are passed in as given; no range check happens here, so zero or
        // negative values are not rejected.
        putInt("page", page);
        putInt("pageSize", pageSize);
    }
    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
