/*
 * After a successful verification, the loading indicator is hidden, the password page is shown
 * with the value captured at construction, and the call-state dialog is dismissed. A response that
 * is not successful skips all three steps.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingBindCallActivity;

public class BindCallVerifyCallback implements ApiResponseCallback<JSONDeserializable> {
    public BindCallVerifyCallback(final SettingBindCallActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    final String value;

    final SettingBindCallActivity activity;

    @Override
    public void onResponse(final APIResponse<JSONDeserializable> response) {
        if (response.isSuccess()) {
            activity.hideLoading();
            SettingBindCallActivity.showPasswordPage(activity, value);
            SettingBindCallActivity.getCallState(activity).dismiss();
        }
    }

}
