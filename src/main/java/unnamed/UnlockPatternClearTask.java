/*
 * Runnable that clears the pattern currently drawn on the unlock activity's pattern view, which it
 * looks up through a static accessor on each run.
 */
package unnamed;

import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

public class UnlockPatternClearTask implements Runnable {
	final UnlockGesturePasswordActivity activity;
	public UnlockPatternClearTask(UnlockGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {
		UnlockGesturePasswordActivity.getPatternView(activity).clearPattern();
	}
}
