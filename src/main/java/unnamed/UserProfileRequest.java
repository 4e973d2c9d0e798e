/*
 * Fetches the user profile and, on success, stores it in the shared profile holder and records a
 * VIP flag for the account before the normal result handling.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;

/**
 * User profile.
 */
public class UserProfileRequest extends ApiRequest<UserProfile> {
    public UserProfileRequest() {
        super("api/v2/user/profile", UserProfile.class);
    }

    @Override
    public void onResult(APIResponse<UserProfile> result) {
        if (result != null && result.isSuccess()) {
            UserProfileUtils.getInstance().updateUserProfile(result.getData());

            //save VIP user data;
            String aid = result.getContent().optString("aid", "null");

            // The flag is true only when the raw content has a vipLevel key; any exception while
            // checking stores false instead.
            try {
                if (result.getContent().has("vipLevel")) {
                    VipStorage.setFlag(aid, true);
                } else {
                    VipStorage.setFlag(aid, false);
                }
            } catch (Exception e) {
                VipStorage.setFlag(aid, false);
            }
        }
        // Runs for every result, including null and failed ones, after the storage steps when they
        // run.
        super.onResult(result);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
