/*
 * Closes the password screen with a success toast once the reply reports success; any other
 * outcome does nothing here and keeps the activity open.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingPasswordActivity;

import solmero.com.R;

public class PasswordSetSuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    public PasswordSetSuccessCallback(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    final SettingPasswordActivity activity;

    @Override
    public void onResponse(APIResponse<JSONDeserializable> result) {
        if (result.isSuccess()) {
            // Uses the same message resource as PasswordResetSuccessCallback, so both paths show
            // the same text.
            ToastUtils.showFormattedToast(activity, R.string.accountResetPassword_setPasswordSuccess);
            activity.finish();
        }
    }
}
