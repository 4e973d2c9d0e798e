/*
 * Handles the reply to a transfer request from the plan details screen. It hides the loading
 * dialog, shows an OK dialog with the transfer-done message and reloads the plan details.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

/**
 * 转让回调
 */
public class TransferResponseHandler implements ApiResponseCallback<JSONDeserializable> {
    private final MyPlansDetailsActivity activity;

    public TransferResponseHandler(MyPlansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoadingDialog(true);
        OkMessageDialog d = new OkMessageDialog(activity, R.string.myPlansDetails_transferOk);
        d.show();
        // Reloaded by the activity's loan and plan ids while the OK dialog is still showing.
        MyPlansDetailsActivity.loadPlanDetailOf(activity, MyPlansDetailsActivity.getLoanId(activity), MyPlansDetailsActivity.getLpId(activity));
    }
}
