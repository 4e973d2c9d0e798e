/*
 * Stores the refreshed note content on the note details activity, the same way NoteContentCallback
 * does.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.NoteContent;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

public class NoteContentRefreshCallback implements ApiResponseCallback<NoteContent> {
    final NoteDetailsActivity activity;

    public NoteContentRefreshCallback(NoteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<NoteContent> response) {
        NoteDetailsActivity.setNoteContent(activity, response.getData());
    }

}
