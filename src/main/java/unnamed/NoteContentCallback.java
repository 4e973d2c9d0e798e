/*
 * Stores the note content from a finished request on the note details activity.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.NoteContent;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

public class NoteContentCallback implements ApiResponseCallback<NoteContent> {
    final NoteDetailsActivity activity;

    public NoteContentCallback(NoteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<NoteContent> t) {
        NoteDetailsActivity.setNoteContent(activity, t.getData());
    }
}
