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
			if (response.isSuccess()
					&& response.getContent().optBoolean("actionSuccess")) {
				// The loading dialog is hidden only on success; on failure it stays up.
				activity.hideLoadingDialog(true);
				UnlockGesturePasswordActivity.triggerDismissDialog(activity);
				EventsUtils.trackEvent(EventsUtils.EventUsers.LOGIN_SUCCESS);
				UnlockGesturePasswordActivity.triggerProfileRequest(activity);
			}

		}
	}
