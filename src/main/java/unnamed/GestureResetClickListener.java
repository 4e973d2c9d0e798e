/*
 * Asks the unlock activity to show its login dialog whenever the watched view is clicked. The
 * listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

public class GestureResetClickListener implements View.OnClickListener {
		final UnlockGesturePasswordActivity activity;
		public GestureResetClickListener(UnlockGesturePasswordActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			UnlockGesturePasswordActivity.triggerLoginDialog(activity);
		}
	}
