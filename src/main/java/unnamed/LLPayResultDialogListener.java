/*
 * Handles the buttons of a dialog on the payment result screen. The positive button queries the
 * payment result again, and any other button leaves the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.account.payment.LLPayResultActivity;

public class LLPayResultDialogListener implements DialogInterface.OnClickListener {
    final LLPayResultActivity activity;
    public LLPayResultDialogListener(LLPayResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches dismiss the dialog first, so it is gone before the new query or the back
        // navigation starts.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            LLPayResultActivity.queryPayResultFor(activity);
        } else {
            dialog.dismiss();
            activity.onBackPressed();
        }
    };
}
