package unnamed;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

/**
 * Login result handler; the request must succeed and its content must report actionSuccess true.
 */
public class GestureLoginSuccessCallback implements
			ApiResponseCallback<JSONDeserializable> {
		final UnlockGesturePasswordActivity activity;

		public GestureLoginSuccessCallback(UnlockGesturePasswordActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResponse(APIResponse<JSONDeserializable> response) {
			// The loading dialog is hidden whatever the reply says, so an unsuccessful one leaves
			// the password dialog free for another try.
			activity.hideLoadingDialog(true);
			if (response.isSuccess()
					&& response.getContent().optBoolean("actionSuccess")) {
				UnlockGesturePasswordActivity.triggerDismissDialog(activity);
				EventsUtils.trackEvent(EventsUtils.EventUsers.LOGIN_SUCCESS);
				UnlockGesturePasswordActivity.triggerProfileRequest(activity);
			}

		}
	}
