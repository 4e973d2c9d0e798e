/*
 * Finishes the binding step. Only on a successful response does it open
 * SettingBindNewCallActivity, show a success toast and finish the current activity. Any other
 * response leaves the screen unchanged with no message.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingBindCallActivity;
import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

import solmero.com.R;

public class BindCallSuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    public BindCallSuccessCallback(final SettingBindCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindCallActivity activity;

    @Override
    public void onResponse(final APIResponse<JSONDeserializable> response) {
        if (response.isSuccess()) {
            Intent intent = new Intent(activity, SettingBindNewCallActivity.class);
            activity.startActivity(intent);
            ToastUtils.showFormattedToast(activity, R.string.settingBindCall_success);
            // Finishing after starting the next activity removes this screen, so going back does
            // not return here.
            activity.finish();
        }
    }

}
