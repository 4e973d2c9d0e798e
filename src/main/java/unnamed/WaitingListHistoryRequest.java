package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.WaitingListHistory;

/**
 * Waiting list history for a user.
 */
public class WaitingListHistoryRequest extends ApiRequest<WaitingListHistory> {
    /**
     * Waiting list history for a user.
     * @param pageIndex page number.
     * @param pageSize page size.
     */
    public WaitingListHistoryRequest(int pageIndex, int pageSize) {
        super("api/v2/user/waitinglist/items/history", WaitingListHistory.class);
        putInt("page", pageIndex);
        putInt("pageSize", pageSize);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
