/*
 * Builds paged GET requests for notes transferred from the user's plans, either with no extra
 * parameters or filtered and sorted.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.TransferedNotes;

public class TransferredNotesRequest extends PagedApiRequest<TransferedNotes> {
    public TransferredNotesRequest() {
        super("api/v2/user/plans/transferrednotes", TransferedNotes.class);
    }

    /**
     * This form adds tradeStatus 1, the groupBuy flag and descending createDate order, so the
     * newest come first; the no-argument form sends none of these.
     */
    public TransferredNotesRequest(boolean groupBuy) {
        super("api/v2/user/plans/transferrednotes", TransferedNotes.class);
        putInt("tradeStatus", 1);
        putBoolean("groupBuy", groupBuy);
        putBoolean("isAsc", false);
        putQueryParam("sortBy", "createDate");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
