/*
 * A success message dialog for a note purchase. When it is dismissed, it closes the note-details
 * activity that the callback's holder holds, then opens LoanDetailsActivity for the same loan id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

class InvestSuccessDialog extends OkMessageDialog {

    final NoteBuySuccessCallback callback;

    InvestSuccessDialog(NoteBuySuccessCallback callback, Context context,
                        int messageId) {
        super(context, messageId);
        this.callback = callback;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        callback.holder.activity.finish();

        final Intent intent = new Intent(callback.holder.activity, LoanDetailsActivity.class);
        // The loan id is read from the activity after finish(). That works because finish() only
        // schedules the close, so the activity's state can still be read here.
        intent.putExtra("loanId", NoteDetailsActivity.getLoanId(callback.holder.activity));
        callback.holder.activity.startActivity(intent);
    }
}
