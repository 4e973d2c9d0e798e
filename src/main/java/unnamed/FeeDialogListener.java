/*
 * Button listener for the fee explanation dialog; it picks the next step of a transfer from the
 * investment's fee rate and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.net.api_v2.content.InvestDetailContent;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

/**
 * 费用说明
 */
public class FeeDialogListener implements DialogInterface.OnClickListener {

    private final MyPlansDetailsActivity activity;
    private final InvestDetailContent content;

    public FeeDialogListener(MyPlansDetailsActivity activity, InvestDetailContent content) {
        super();
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {//转让
            // With a positive fee rate, such as 0.01, the transfer dialog is shown. At zero or
            // below, the sale-of-debt dialog is used instead.
            if (content.getFeeRate() > 0) {
                MyPlansDetailsActivity.showTransferDialogOf(activity, content);
            } else {
                MyPlansDetailsActivity.showSaleOfDebtDialogOf(activity, content);
            }
        }
        // Runs for every button, so a negative or neutral press only closes the dialog.
        dialog.dismiss();
    }
}
