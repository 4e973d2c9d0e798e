/*
 * Stores the received profile on the personal center activity, refreshes its user info, then
 * pushes the activity's stored profile into the shared UserProfileUtils instance. The store must
 * come first, because the global update reads the profile back through getUserProfile.
 */
package unnamed;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

public class ProfileUpdateCallback implements ApiResponseCallback<UserProfile> {
    public ProfileUpdateCallback(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    final PersonalCenterActivity activity;

    @Override
    public void onResponse(final APIResponse<UserProfile> response) {
        PersonalCenterActivity.setUserProfile(activity, response.getData());

        PersonalCenterActivity.refreshUserInfo(activity);
        // 更新全局的用户信息
        UserProfileUtils.getInstance().updateUserProfile(PersonalCenterActivity.getUserProfile(activity));
    }

}
