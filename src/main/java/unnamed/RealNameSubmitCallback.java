/*
 * Finishes a real-name submission. It closes the loading dialog, shows a success toast, stores the
 * submitted name in the cached user profile and leaves the screen with an OK result.
 */
package unnamed;

import android.app.Activity;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;

import solmero.com.R;

public class RealNameSubmitCallback implements ApiResponseCallback<JSONDeserializable> {
    final RealNameAuthenticationActivity activity;
    final String realName;
    public RealNameSubmitCallback(RealNameAuthenticationActivity activity, String realName) {
        this.activity = activity;
        this.realName = realName;
    }
    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoadingDialog(true);
        // The toast and the OK result are applied without checking the reply, so any response that
        // reaches this method counts as success.
        ToastUtils.showFormattedToast(activity, R.string.realNameAuthentication_submitSuccess, new Object[0]);

        UserProfileUtils.UserInfo userInfo = UserProfileUtils.getInstance().loadUserInfo();
        // When there is no cached user info, the name is not stored locally, but the screen still
        // returns OK.
        if (userInfo != null) {
            userInfo.getUserProfile().setRealName(realName);
        }

        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
