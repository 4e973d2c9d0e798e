/*
 * GET for the partial transfers of one plan note. planId and lpId each fill their own path
 * placeholder, and the reply is read as MyPlansPartialTransferContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.MyPlansPartialTransferContent;

/**
 * Partial transfers of a plan holding.
 */
public class PartialTransferRequest extends ApiRequest<MyPlansPartialTransferContent> {
    public PartialTransferRequest(long planId, long lpId) {
        super("api/v2/user/plans/{planId}/notes/{lpId}/partialtransfers", MyPlansPartialTransferContent.class);
        putPathParam("{planId}", planId + "");
        putPathParam("{lpId}", lpId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
