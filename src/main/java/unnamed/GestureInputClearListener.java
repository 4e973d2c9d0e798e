/*
 * Clears the dialog's error tip on any touch of the watched view. It returns false, so the touch
 * still reaches the view's own handling, such as focus and typing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

public class GestureInputClearListener implements View.OnTouchListener {
		final UnlockGesturePasswordActivity activity;
		public GestureInputClearListener(UnlockGesturePasswordActivity activity) {
			this.activity=activity;
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			UnlockGesturePasswordActivity.getDialogTipText(activity).setText("");
			return false;
		}
	}
