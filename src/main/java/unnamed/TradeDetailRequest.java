/*
 * Builds a GET request for the detail of one trade, parsed into NoteContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.NoteContent;

/**
 * Trade detail.
 */
public class TradeDetailRequest extends ApiRequest<NoteContent> {
    public TradeDetailRequest(int tradeId) {
        super("api/v2/trades/{tradeId}", NoteContent.class);
        // The int id is bound to the {tradeId} placeholder as its decimal text.
        putPathParam("{tradeId}", tradeId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
