/*
 * Fills the note view with the note content captured at creation and the loan detail just
 * received, after hiding the loading dialog. The loading controller is hidden once the view is
 * bound.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.NoteContent;
import com.solmero.lender.net.api_v2.content.LoanDetail;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

public class NoteLoanDetailCallback implements ApiResponseCallback<LoanDetail> {
    final NoteDetailsActivity activity;
    final NoteContent content;

    public NoteLoanDetailCallback(NoteDetailsActivity activity, NoteContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(APIResponse<LoanDetail> t) {
        activity.hideLoadingDialog(true);
        NoteDetailsActivity.getNoteView(activity).bindLoan(content, t.getData());
        NoteDetailsActivity.getLoadingController(activity).hide();
    }
}
