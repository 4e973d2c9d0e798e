/*
 * After the profile reply, records a normal login under the stored login name and turns off the
 * lucky-money jump. It then announces the login by local broadcast, marks the gesture for reset
 * and clears the leave time. A certified user goes on to change the gesture, and anyone else is
 * sent to certification.
 */
package unnamed;

import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

public class GestureProfileLoginCallback implements ApiResponseCallback<UserProfile> {
		final UnlockGesturePasswordActivity activity;

		public GestureProfileLoginCallback(UnlockGesturePasswordActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onResponse(APIResponse<UserProfile> response) {
			activity.hideLoadingDialog(true);
			UserProfile profile = response.getData();
			// The login name is reused from the service context; the reply supplies only the
			// profile.
			String loginName = ServiceContext.getInstance().getLoginName();
			ServiceContext.getInstance().onLogin(
					ServiceContext.LoginType.NormalLoggedIn, loginName,
					profile);
			// This sign-in opens no lucky-money home.
			ServiceContext.getInstance().setLuckyMoneyJump(false);
			LocalBroadcastHelper.sendLoginBroadcast(activity);
			RequestUtils
					.setNeedResetGesture(
							activity, true);
			RequestUtils
					.clearAppLeaveTime(activity);
			// The unlock screen is finished only on the certified path and stays open behind the
			// certification screen otherwise.
			if (ServiceContext.isCertified()) {
				UnlockGesturePasswordActivity.triggerChangeGesture(activity);
				activity.finish();
			} else {
				Navigator.startCertification(activity);
			}

		}
	}
