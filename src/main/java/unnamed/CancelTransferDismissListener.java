/*
 * Click listener bound to a MessageDialog on the plan details screen; a click does nothing but
 * dismiss that dialog.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

/**
 * 取消回调
 */
public class CancelTransferDismissListener implements View.OnClickListener {

    private final MyPlansDetailsActivity activity;
    private final MessageDialog dialog;

    public CancelTransferDismissListener(MyPlansDetailsActivity activity, MessageDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing else runs after the dismiss.
        dialog.dismiss();
    }
}
