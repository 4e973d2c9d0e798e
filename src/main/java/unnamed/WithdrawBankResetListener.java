/*
 * Handles a dialog on the withdraw screen. The positive button shows the withdraw result with a
 * null argument, and every button dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.account.payment.WithdrawActivity;

public class WithdrawBankResetListener implements DialogInterface.OnClickListener {
    final WithdrawActivity activity;
    public WithdrawBankResetListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            WithdrawActivity.showWithdrawResult(activity, null);
        }

        dialog.dismiss();
    }
}
