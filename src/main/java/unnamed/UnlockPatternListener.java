/*
 * Checks each drawn unlock pattern against the stored gesture through the application's service
 * manager. On a match it records the pattern, marks the view correct, clears the app leave time
 * and sends a login broadcast. Depending on which screen opened the unlock activity, it then opens
 * the lucky-money screen or sets a login result, and finishes. On a miss it shows the wrong state.
 * Patterns of four or more cells count toward a limit of five failures, after which login starts;
 * shorter ones only show a retry hint. The fail count and the delayed clear task live on the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.DeepLinkActivity;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;
import com.solmero.lender.ui.main.IntroductionActivity;
import com.solmero.lender.ui.main.WelcomeActivity;
import com.solmero.lender.ui.widget.lockPatternView.LockPatternView.DisplayMode;

import java.util.List;

import solmero.com.R;

public class UnlockPatternListener implements PatternListener {
	final UnlockGesturePasswordActivity activity;
	
	public UnlockPatternListener(UnlockGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		// Cancels a pending clear so it cannot erase the pattern the user has just begun drawing.
		UnlockGesturePasswordActivity.getPatternView(activity).removeCallbacks(UnlockGesturePasswordActivity.getClearRunnable(activity));
		resetState();
	}

	private void resetState() {

	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern) {
		if (pattern == null) {
			return;
		}
		// Any exception in the check or in the steps after it is logged and swallowed, so the
		// steps that already ran before it are kept.
		try {
			if (DRApplication.getInstance().getServiceManager().matchesGesture(pattern)) {
				UnlockGesturePasswordActivity.setChosenPattern(activity, pattern);
				UnlockGesturePasswordActivity.refreshPreview(activity);
				UnlockGesturePasswordActivity.getPatternView(activity).setDisplayMode(DisplayMode.Correct);
				// Also kept in a static field on the application class.
				DRApplication.registeredItems = pattern;
				
				ToastUtils.showFormattedToast(activity, R.string.unlockGesturePassword_unlockSuccess);
				RequestUtils.clearAppLeaveTime(activity);
				
				LocalBroadcastHelper.sendLoginBroadcast(activity);
				
				//如果从WelcomeActivity或IntroductionActivity启动UnlockGesturePasswordActivity,
				//则解锁成功启动LuckyActivity
				if(WelcomeActivity.class.getSimpleName().equals(UnlockGesturePasswordActivity.getFromActivity(activity)) 
						|| IntroductionActivity.class.getSimpleName().equals(UnlockGesturePasswordActivity.getFromActivity(activity))) {
					// Launching from the welcome or introduction screen is detected by comparing
					// stored simple class names. Only those launches go on to the lucky-money
					// screen, with the tokenLogin action.
					ServiceContext.getInstance().setLuckyMoneyJump(true);
					Intent intent = new Intent(activity, LuckyActivity.class);
					intent.setAction("tokenLogin");
					// CLEAR_TOP makes an existing LuckyActivity instance in the task come forward
					// and closes the activities above it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
				}
				if(DeepLinkActivity.class.getSimpleName().equals(UnlockGesturePasswordActivity.getFromActivity(activity))) {
					activity.setResult(AccountLoginActivity.RESULT_LOGIN);
				}
				// Every successful unlock finishes this screen, after any launch or result above.
				activity.finish();
				
			} else {
				UnlockGesturePasswordActivity.getPatternView(activity).setDisplayMode(DisplayMode.Wrong);
				// Patterns shorter than four cells do not count as failures.
				if (pattern.size() >= 4) {
					UnlockGesturePasswordActivity.postIncrementFailCount(activity);
					// Remaining tries equal five minus the count read after
					// postIncrementFailCount: a count of 3 gives 2 left, and a count of 5 gives 0,
					// which also shows the five-errors toast. Once the count passes five the
					// result is negative, and the tip text is left unchanged.
					int fail = (5 - UnlockGesturePasswordActivity.getFailCount(activity));
					if(fail >= 0) {
						if(fail == 0) {
							ToastUtils.showFormattedToast(activity, R.string.unLockGesturePassword_5timesError);
						}
						UnlockGesturePasswordActivity.getFailTipText(activity).setText(activity.getString(R.string.unlockgesturepassword_nTimesRetryPasswordLeft, fail));
						UnlockGesturePasswordActivity.getFailTipText(activity).setTextColor(Color.RED);
						UnlockGesturePasswordActivity.getFailTipText(activity).startAnimation(UnlockGesturePasswordActivity.getShakeAnimation(activity));
					}
				} else {
					UnlockGesturePasswordActivity.showToastMessage(activity, activity.getString(R.string.unlockGesturePassword_tooShortRetry));
				}

				// Also checked after short patterns, so any miss after five counted failures
				// starts login.
				if (UnlockGesturePasswordActivity.getFailCount(activity) >= 5) {
					UnlockGesturePasswordActivity.startLogin(activity, true);
				} else {
					// Otherwise the wrong pattern stays visible for 2000 ms before the clear task
					// erases it.
					UnlockGesturePasswordActivity.getPatternView(activity).postDelayed(UnlockGesturePasswordActivity.getClearRunnable(activity), 2000);
				}
			}
		} catch (Exception e) {
			RequestUtils.logError(UnlockGesturePasswordActivity.class.getSimpleName(), e);
		}
	}

	@Override
	public void onPatternCleared() {
		UnlockGesturePasswordActivity.getPatternView(activity).removeCallbacks(UnlockGesturePasswordActivity.getClearRunnable(activity));
	}
	
	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {
		
	}
}
