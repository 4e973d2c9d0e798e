/*
 * Handles the access-token response for changing the gesture password. It hides the loading
 * dialog, then either opens gesture creation with the returned token, or shows a failure toast and
 * finishes the screen.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccessTokenContent;
import com.solmero.lender.ui.account.safe.RequestChangeGesturePasswordActivity;

import solmero.com.R;

public class RequestGesturePasswordTokenCallback implements ApiResponseCallback<AccessTokenContent> {
    final RequestChangeGesturePasswordActivity activity;

    public RequestGesturePasswordTokenCallback(RequestChangeGesturePasswordActivity requestChangeGesturePasswordActivity) {
        this.activity = requestChangeGesturePasswordActivity;
    }

    @Override
    public void onResponse(APIResponse<AccessTokenContent> response) {
        this.activity.hideLoadingDialog(true);
        AccessTokenContent accessTokenContent = response.getData();
        // Missing content and an empty token both count as failure, so openCreateGesture only
        // receives a non-empty token.
        if (accessTokenContent == null || StringUtils.isEmpty(accessTokenContent.getAccessToken())) {
            // An empty argument array is passed because the message has no format values to fill.
            ToastUtils.showFormattedToast(this.activity, R.string.access2LogonCredentialsFailed, new Object[0]);
            this.activity.finish();
            return;
        }
        RequestChangeGesturePasswordActivity.openCreateGesture(this.activity, accessTokenContent.getAccessToken());
    }
}
