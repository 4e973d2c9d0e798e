/*
 * Click listener for the confirming button of a MessageDialog shown by the plan details activity;
 * it holds both so that one click can act on each.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

/**
 * 取消回调
 */
public class ConfirmDismissListener implements View.OnClickListener {

    private final MyPlansDetailsActivity activity;
    private final MessageDialog dialog;

    public ConfirmDismissListener(MyPlansDetailsActivity activity, MessageDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Confirming closes the dialog and withdraws the pending transfer.
        dialog.dismiss();
        // Runs after the dismiss, so the dialog is already gone when the trade cancel starts.
        MyPlansDetailsActivity.cancelTradeOf(activity);
    }
}
