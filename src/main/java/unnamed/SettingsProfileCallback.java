/*
 * Stores the fetched profile on the settings fragment, derives two flags from it and opens the
 * password settings screen, telling it whether a login password is already set.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.settings.SettingPasswordActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;

public class SettingsProfileCallback implements ApiResponseCallback<UserProfile> {
    public SettingsProfileCallback(SettingsPageFragment fragment) {
        this.fragment = fragment;
    }

    final SettingsPageFragment fragment;

    @Override
    public void onResponse(APIResponse<UserProfile> actionResult) {
        fragment.hideLoading();
        // A null payload is stored as is and then fails with NullPointerException on the next
        // line.
        SettingsPageFragment.setUserProfile(fragment, actionResult.getData());
        // hasPassword comes from the mobile phone verification flag, not from the login password
        // flag set on the next line.
        SettingsPageFragment.setHasPassword(fragment, SettingsPageFragment.getUserProfile(fragment).isMobilePhoneVerified());
        SettingsPageFragment.setLandingPwdSet(fragment, SettingsPageFragment.getUserProfile(fragment).isLandingPwdSeted());
        Intent it = new Intent(fragment.getBaseActivity(), SettingPasswordActivity.class);
        // Read back just after being set, so the extra equals the profile's isLandingPwdSeted
        // value.
        it.putExtra("isLandingPwdSet", SettingsPageFragment.isLandingPwdSet(fragment));
        fragment.startActivity(it);
    }
}
