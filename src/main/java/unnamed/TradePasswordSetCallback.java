/*
 * Handles the server's answer to setting a trade password. It always hides the loading indicator
 * first. Only on success does it show a confirmation toast and finish the screen with RESULT_OK
 * for its caller. A failed answer leaves the screen open.
 */
package unnamed;

import android.app.Activity;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.SetTradePasswordActivity;

import solmero.com.R;

/**
 * Confirms the new trade password and closes the screen with RESULT_OK.
 */
public class TradePasswordSetCallback implements ApiResponseCallback<JSONDeserializable> {
    final SetTradePasswordActivity activity;

    public TradePasswordSetCallback(SetTradePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoading();
        if (response.isSuccess()) {
            ToastUtils.showToast(activity, activity.getString(R.string.setTradePasswordActivity_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
