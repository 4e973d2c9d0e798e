package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.SetTradePasswordActivity;

/**
 * The verify code goes to the bound phone, so submitting is allowed only once the profile shows a
 * verified phone number.
 */
public class PhoneVerificationCallback implements ApiResponseCallback<UserProfile> {
    final SetTradePasswordActivity activity;

    public PhoneVerificationCallback(SetTradePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<UserProfile> response) {
        // The dialog is hidden before the data is read, so it closes even when the profile is
        // null.
        activity.hideLoadingDialog(true);
        UserProfile profile = response.getData();
        // A null profile leaves the button disabled, the same as an unverified phone.
        SetTradePasswordActivity.getSubmitButton(activity).setEnabled(profile != null && profile.isMobilePhoneVerified());
    }
}
