/*
 * Reads the user profile returned to the bind screen and, when it carries a non-blank ID card
 * number, reveals the ID verification layout and marks the ID number as required before the
 * loading dialog closes.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

import solmero.com.R;

public class BindNewCallProfileCallback implements ApiResponseCallback<UserProfile> {
    public BindNewCallProfileCallback(SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindNewCallActivity activity;

    @Override
    public void onResponse(APIResponse<UserProfile> actionResult) {
        // if the id card number is not empty, show the id card verification
        if (!StringUtils.isBlank(actionResult.getData().getIdCard())) {
            SettingBindNewCallActivity.getViewAt(activity, R.id.verify_id_layout).setVisibility(View.VISIBLE);
            SettingBindNewCallActivity.setRequireIdNumber(activity, true);
        }

        // Runs whether or not the ID card branch was taken, so the dialog closes in both cases.
        activity.hideLoadingDialog(true);
    }
}
