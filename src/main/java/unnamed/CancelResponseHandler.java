/*
 * Handles the reply to a cancel request by hiding the loading indicator, reloading the plan
 * details and then showing the cancel-done toast.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

/**
 * 取消回调
 */
public class CancelResponseHandler implements ApiResponseCallback<JSONDeserializable> {

    private final MyPlansDetailsActivity activity;

    public CancelResponseHandler(MyPlansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoading();
        // Reloads with the loan and plan ids the activity already holds, so the screen is
        // refreshed for the same plan.
        MyPlansDetailsActivity.loadPlanDetailOf(activity, MyPlansDetailsActivity.getLoanId(activity), MyPlansDetailsActivity.getLpId(activity));
        ToastUtils.showFormattedToast(activity, R.string.myPlansDetails_cancelDone);
    }
}
