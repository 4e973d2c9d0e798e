/*
 * Closes the bind-bank loading dialog when a user-profile response arrives, then passes the
 * profile data, as returned, to the activity's showProfile.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.settings.SettingBindBankActivity;

public class BindBankProfileCallback implements ApiResponseCallback<UserProfile> {
    public BindBankProfileCallback(final SettingBindBankActivity activity) {
        this.activity = activity;
    }

    final SettingBindBankActivity activity;

    @Override
    public void onResponse(final APIResponse<UserProfile> response) {
        activity.hideLoadingDialog(true);
        SettingBindBankActivity.showProfile(activity, response.getData());
    }

}
