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
        // Besides closing the dialog, this refetches the user's plan trades so the transfer button
        // state is refreshed.
        dialog.dismiss();
        MyPlansDetailsActivity.loadUserPlanTradeOf(activity);
    }
}
