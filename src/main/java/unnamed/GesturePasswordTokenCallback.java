/*
 * Turns the access token reply on the protection list screen into the next step: with a usable
 * token it opens the gesture password creation screen for a result, otherwise it shows a failure
 * toast and puts the radio selection back.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccessTokenContent;
import com.solmero.lender.ui.gesturelock.CreateGesturePasswordActivity;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;

import solmero.com.R;

public class GesturePasswordTokenCallback implements ApiResponseCallback<AccessTokenContent> {
    public GesturePasswordTokenCallback(ProtectionListActivity activity) {
        this.activity = activity;
    }

    final ProtectionListActivity activity;

    @Override
    public void onResponse(APIResponse<AccessTokenContent> ar) {
        activity.hideLoadingDialog(true);
        AccessTokenContent content = ar.getData();
        // A null payload and a blank token are treated alike, both taking the failure path.
        if (content != null && !StringUtils.isBlank(content.getAccessToken())) {
            Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);
            // The token travels under the "token" extra key, so the started screen has to read
            // that same key.
            intent.putExtra("token", content.getAccessToken());
            // The request code comes from the activity so its result handler can match this
            // launch.
            activity.startActivityForResult(intent, ProtectionListActivity.getRequestCode());
        } else {
            ToastUtils.showFormattedToast(activity, R.string.access2LogonCredentialsFailed);
            ProtectionListActivity.revertCheckedRadio(activity);
        }
    }
}
