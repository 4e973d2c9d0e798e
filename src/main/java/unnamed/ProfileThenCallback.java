/*
 * Sequences two requests. Once the profile response arrives, whatever its content, the request and
 * callback captured at construction are sent through the activity. The second request therefore
 * starts only after the first has answered.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

public class ProfileThenCallback implements ApiResponseCallback<UserProfile> {
    public ProfileThenCallback(final PersonalCenterActivity activity, ApiRequest req, ApiResponseCallback callback) {
        this.activity = activity;
        this.payload = req;
        this.callback = callback;
    }

    final ApiResponseCallback callback;

    final ApiRequest payload;

    final PersonalCenterActivity activity;

    @Override
    public void onResponse(final APIResponse<UserProfile> response) {
        activity.request(payload, callback);
    }
}
