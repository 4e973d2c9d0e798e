package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

/**
 * Handles the unlock response; only a successful response dismisses the dialog and then requests
 * the user profile, in that order.
 */
public class GestureUnlockCallback implements ApiResponseCallback<JSONDeserializable> {
		final UnlockGesturePasswordActivity activity;
		public GestureUnlockCallback(UnlockGesturePasswordActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onResponse(APIResponse<JSONDeserializable> response) {
			// A failed response does nothing, so the dialog stays open.
			if (response.isSuccess()) {
				UnlockGesturePasswordActivity.triggerDismissDialog(activity);
				UnlockGesturePasswordActivity.triggerProfileRequest(activity);
			}
		}
	}
