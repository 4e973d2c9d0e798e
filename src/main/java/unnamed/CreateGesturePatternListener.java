/*
 * Drives the two-step creation of a gesture password on the creation activity. A first pattern of
 * at least four cells is stored as the chosen pattern, and a second drawing must then equal it. A
 * match shows the completion text and saves the pattern; a mismatch drops the chosen pattern and
 * changes the stage. The stage and the chosen pattern live on the activity and are read and
 * written through its static accessors. Starting or clearing a drawing cancels any pending reset
 * task posted on the pattern view.
 */
package unnamed;

import android.graphics.Color;

import com.solmero.lender.ui.gesturelock.CreateGesturePasswordActivity;

import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

public class CreateGesturePatternListener implements PatternListener {
	final CreateGesturePasswordActivity activity;
	
	public CreateGesturePatternListener(CreateGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onPatternStart() {
		// Cancels a pending reset so it cannot wipe the pattern the user has just begun drawing.
		CreateGesturePasswordActivity.getPatternView(activity).removeCallbacks(CreateGesturePasswordActivity.getResetRunnable(activity));
		showInProgress();
	}
	
	@Override
	public void onPatternDetected(List<PatternCell> pattern) {
		if (pattern == null)
			return;

		if (CreateGesturePasswordActivity.getStage(activity) == CreateGesturePasswordActivity.Stage.NeedToConfirm
				|| CreateGesturePasswordActivity.getStage(activity) == CreateGesturePasswordActivity.Stage.ConfirmWrong) {
			// Confirm stages compare against the first pattern, so reaching them without one is
			// treated as a broken state.
			if (activity.chosenPattern == null)
				throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
			// List equality compares cells in order, so the same cells drawn in another sequence
			// count as a mismatch.
			if (activity.chosenPattern.equals(pattern)) {
				activity.headerText.setText(R.string.createGesturePassword_complete);
				CreateGesturePasswordActivity.savePattern(activity);
			} else {
				// After a mismatch the stage is set to ConfirmWrong through setStage, the first
				// pattern is discarded, Introduction is passed to assignStage, and the preview is
				// refreshed.
				CreateGesturePasswordActivity.setStage(activity, CreateGesturePasswordActivity.Stage.ConfirmWrong);
				activity.chosenPattern = null;
				CreateGesturePasswordActivity.assignStage(activity, CreateGesturePasswordActivity.Stage.Introduction);	
				CreateGesturePasswordActivity.refreshPreview(activity);
			}
		} else if (CreateGesturePasswordActivity.getStage(activity) == CreateGesturePasswordActivity.Stage.Introduction
				|| CreateGesturePasswordActivity.getStage(activity) == CreateGesturePasswordActivity.Stage.ChoiceTooShort) {
			// Four cells is the minimum: three cells give ChoiceTooShort, while four or more are
			// kept and the stage moves to confirmation.
			if (pattern.size() < 4) {
				CreateGesturePasswordActivity.setStage(activity, CreateGesturePasswordActivity.Stage.ChoiceTooShort);
			} else {
				// Copied so the stored pattern stays independent of the list passed in by the
				// view.
				activity.chosenPattern = new ArrayList<PatternCell>(pattern);
				CreateGesturePasswordActivity.setStage(activity, CreateGesturePasswordActivity.Stage.NeedToConfirm);
			}
		} else {
			// Any other stage, such as a completed one, is not expected to accept a drawing.
			throw new IllegalStateException("Unexpected stage " + CreateGesturePasswordActivity.getStage(activity)
					+ " when entering the pattern.");
		}
	}

	@Override
	public void onPatternCleared() {
		CreateGesturePasswordActivity.getPatternView(activity).removeCallbacks(CreateGesturePasswordActivity.getResetRunnable(activity));
	}
	
	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {
		
	}

	private void showInProgress() {
		activity.headerText.setText(R.string.createGesturePassword_inprogress);
		activity.headerText.setTextColor(Color.WHITE);
	}
}
