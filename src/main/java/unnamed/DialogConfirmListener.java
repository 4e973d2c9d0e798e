/*
 * Button listener for a fee explanation dialog on the plan details screen. The neutral button
 * opens the transfer dialog for the given investment, and every button closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.net.api_v2.content.InvestDetailContent;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

/**
 * 费用说明
 */
public class DialogConfirmListener implements DialogInterface.OnClickListener {

    private final MyPlansDetailsActivity activity;
    private final InvestDetailContent content;

    public DialogConfirmListener(MyPlansDetailsActivity activity, InvestDetailContent content) {
        super();
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_NEUTRAL leads further; a positive or negative press just closes the dialog.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            MyPlansDetailsActivity.showTransferDialogOf(activity, content);
        }
        // Dismissed after the transfer dialog is asked for, whichever button was pressed.
        dialog.dismiss();
    }
}
