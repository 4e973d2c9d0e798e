/*
 * GET for the user's loan notes, filtered by the type query parameter. The reply is read as
 * NotesContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.NotesContent;

/**
 * The user's loan notes of one kind, paged.
 */
public class NotesSearchRequest extends ApiRequest<NotesContent> {
    public NotesSearchRequest(String type) {
        super("api/v2/user/loans/notes", NotesContent.class);
        putQueryParam("type", type);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
