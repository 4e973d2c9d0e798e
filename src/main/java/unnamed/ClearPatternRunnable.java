/*
 * Runnable that clears the pattern currently drawn on the gesture-creation activity's pattern
 * view, which it looks up through a static accessor on each run.
 */
package unnamed;

import com.solmero.lender.ui.gesturelock.CreateGesturePasswordActivity;

public class ClearPatternRunnable implements Runnable {
	final CreateGesturePasswordActivity activity;

	public ClearPatternRunnable(CreateGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		CreateGesturePasswordActivity.getPatternView(activity).clearPattern();
	}
}
