/*
 * Confirms a real-name submission from a dialog, using the name and ID number captured when the
 * listener was built.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;

public class RealNameConfirmListener implements DialogInterface.OnClickListener {
    final RealNameAuthenticationActivity activity;
    final String realName;
    final String idNumber;
    public RealNameConfirmListener(RealNameAuthenticationActivity activity, String realName, String idNumber) {
        this.activity = activity;
        this.realName = realName;
        this.idNumber = idNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button submits the data; every button dismisses the dialog afterwards.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            RealNameAuthenticationActivity.submitRealNameFor(activity, realName, idNumber);
        }

        dialog.dismiss();
    }
}
