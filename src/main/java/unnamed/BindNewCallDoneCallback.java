/*
 * Reacts to a completed request from the bind screen by hiding the loading view and then starting
 * the countdown on the activity's verify-code button; the reply content is not read.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

public class BindNewCallDoneCallback implements ApiResponseCallback<JSONDeserializable> {
    public BindNewCallDoneCallback(SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindNewCallActivity activity;

    @Override
    public void onResponse(APIResponse<JSONDeserializable> actionResult) {
        activity.hideLoading();
        SettingBindNewCallActivity.getVerifyCodeButton(activity).startCountDown();
    }
}
