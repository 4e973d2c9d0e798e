/*
 * Starts the unlock activity's login flow with the flag false on every click. It keeps no state
 * and ignores which view was clicked.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

public class GestureSwitchClickListener implements View.OnClickListener {
		final UnlockGesturePasswordActivity activity;
		public GestureSwitchClickListener(UnlockGesturePasswordActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			UnlockGesturePasswordActivity.startLogin(activity, false);
		}
	}
