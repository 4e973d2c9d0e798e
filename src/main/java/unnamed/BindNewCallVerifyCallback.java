/*
 * Finishes a phone verification on the bind screen: it shows a success toast, hides loading and,
 * unless the session is a third-party login, stores the typed phone on the activity and calls
 * onLogin again with it and the cached profile, then navigates back.
 */
package unnamed;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.ServiceContext.LoginType;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.AuthenticatePhoneVerificationContent;
import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

import solmero.com.R;

public class BindNewCallVerifyCallback implements
        ApiResponseCallback<AuthenticatePhoneVerificationContent> {
    public BindNewCallVerifyCallback(SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindNewCallActivity activity;

    @Override
    public void onResponse(APIResponse<AuthenticatePhoneVerificationContent> actionResult) {
        ToastUtils.showFormattedToast(activity, R.string.settingBindNewCall_success, "");
        activity.hideLoading();

        // set the current newest phone and set the user login
        if (ServiceContext.getInstance().getLoginType2() != LoginType.ThirdPartyLoggedIn) {
            // The phone is read from the input field when the reply arrives, not when the request
            // was sent.
            SettingBindNewCallActivity.setPhone(activity,
                    SettingBindNewCallActivity.getPhoneInput(activity).getText().toString());
            // onLogin receives the login type already in effect, so only the phone and profile
            // passed with it are new.
            ServiceContext
                    .getInstance()
                    .onLogin(ServiceContext.getInstance().getLoginType2(),
                            SettingBindNewCallActivity.getPhone(activity),
                            UserProfileUtils.getInstance().getUserProfile());
        }

        // Runs for third-party logins too, which leave after the toast without the stored phone
        // being touched.
        Navigator.goBack(activity);
    }
}
