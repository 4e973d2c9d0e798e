/*
 * Builds a GET request for the notes of the user's plans; it extends PagedApiRequest and adds no
 * parameters of its own.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.NotesContent;

public class PlanNotesRequest extends PagedApiRequest<NotesContent> {
    public PlanNotesRequest() {
        super("api/v2/user/plans/notes", NotesContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
