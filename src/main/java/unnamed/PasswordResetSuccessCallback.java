/*
 * On a successful reply it shows the password-set toast and closes the password activity; a failed
 * reply returns without feedback and leaves the screen open.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingPasswordActivity;

import solmero.com.R;

public class PasswordResetSuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    public PasswordResetSuccessCallback(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    final SettingPasswordActivity activity;

    @Override
    public void onResponse(APIResponse<JSONDeserializable> result) {
        // isSuccess is the only check; the reply body is not inspected.
        if (result.isSuccess()) {
            ToastUtils.showFormattedToast(activity, R.string.accountResetPassword_setPasswordSuccess);
            activity.finish();
        }
    }
}
