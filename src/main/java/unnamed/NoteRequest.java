/*
 * GET for one note, addressed by both the loan id and the order id. Each id fills its own path
 * placeholder, and the reply is read as NoteContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.NoteContent;

/**
 * One note of the user in a loan.
 */
public class NoteRequest extends ApiRequest<NoteContent> {
    public NoteRequest(long loanId, long orderId) {
        super("api/v2/user/loans/{loanId}/notes/{orderId}", NoteContent.class);
        putPathParam("{loanId}", loanId + "");
        putPathParam("{orderId}", orderId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
