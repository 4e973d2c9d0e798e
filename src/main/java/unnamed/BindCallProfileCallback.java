/*
 * Chains a second request after a profile response. The response is not read. Instead, a
 * ProfileIdentityUpdateRequest is built from the three strings captured at construction and sent
 * with the captured callback, which handles the update's reply.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.settings.SettingBindCallActivity;

public class BindCallProfileCallback implements ApiResponseCallback<UserProfile> {
    /**
     * value, typeValue and dateValue become the first, second and third request arguments, in that
     * order.
     */
    public BindCallProfileCallback(final SettingBindCallActivity activity, String value, String typeValue, String dateValue, ApiResponseCallback callback) {
        this.activity = activity;
        this.firstValue = value;
        this.secondValue = typeValue;
        this.thirdValue = dateValue;
        this.callback = callback;
    }

    final ApiResponseCallback callback;

    final String firstValue;

    final String secondValue;

    final String thirdValue;

    final SettingBindCallActivity activity;

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(final APIResponse<UserProfile> response) {
        activity.request(new ProfileIdentityUpdateRequest(firstValue, secondValue, thirdValue), callback);
    }

}
