/*
 * Runs the gesture-password setup screen as a small stage machine. The pattern view reports each
 * drawn pattern to an outside listener, which moves the activity between Stage values through the
 * static accessors near the end. updateStage then redraws the header text, turns input on or off
 * and sets the pattern display for that stage. A 3x3 preview grid mirrors the chosen pattern while
 * confirmation is awaited. Once the pattern is accepted, savePatternToServer hands it to the
 * service manager and saveAndLogin stores it with the token from the launching intent, then leaves
 * the screen.
 */
package com.solmero.lender.ui.gesturelock;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.widget.lockPatternView.LockPatternView;
import com.solmero.lender.ui.widget.lockPatternView.LockPatternView.DisplayMode;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

import unnamed.ClearPatternRunnable;
import unnamed.CreateGesturePatternListener;
import unnamed.Navigator;
import unnamed.PatternCell;
import unnamed.PatternCodec;
import unnamed.PatternListener;

public class CreateGesturePasswordActivity extends BaseFragmentActivity {
	/**
	 * Five-cell sample pattern, filled once in initPage and only played, animated, in the
	 * HelpScreen stage.
	 */
	private final List<PatternCell> demoPattern = new ArrayList<PatternCell>();
	private LockPatternView patternView;
	public TextView headerText;
	private Stage stage = Stage.Introduction;
	/**
	 * Public and set from outside this class; it is null until a first pattern is accepted, and
	 * both refreshPreviewGrid and onSaveInstanceState skip it while null.
	 */
	public List<PatternCell> chosenPattern = null;
	/**
	 * Read from the "token" intent extra; it is null when the launcher gave none, and it is passed
	 * unchecked to saveToken.
	 */
	private String token;
	/**
	 * Indexed [row][column], the same order refreshPreviewGrid reads from PatternCell.getRow and
	 * getColumn.
	 */
	private View[][] previewGrid = new View[3][3];
	/**
	 * Kept and reused so that a new message replaces the visible toast's text instead of queueing
	 * a second toast.
	 */
	private Toast toast;

	@Override
	protected void initPage(Bundle savedInstanceState) {
		// 设置初始演示手势
		demoPattern.add(PatternCell.of(0, 0));
		// Five cells, which is more than the four-point minimum that the ChoiceTooShort message
		// states.
		demoPattern.add(PatternCell.of(0, 1));
		demoPattern.add(PatternCell.of(1, 1));
		demoPattern.add(PatternCell.of(2, 1));
		demoPattern.add(PatternCell.of(2, 2));

		// These ids must exist in the layout returned by getLayoutId.
		patternView = (LockPatternView) this.findViewById(R.id.gesturepwdCreateLockview);
		headerText = (TextView) this.findViewById(R.id.gesturepwd_create_text);

		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(true);

		// Binds the nine preview views. It must run after the layout
		// is set, or findViewById returns null.
		initPreviewGrid();
		// 屏蔽 logo
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(R.string.createGesturePassword_title);

		token = getIntent().getStringExtra("token");
	}

	@Override
	protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
		// Any response this screen intercepts closes the loading dialog and ends the activity
		// before the base class sees it.
		hideLoadingDialog(true);
		finish();
		return super.interceptResponse(response);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gesturepassword_create;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved as an ordinal, so reordering the Stage constants changes what a saved value means.
		outState.putInt("uiStage", stage.ordinal());
		if (chosenPattern != null) {
			// Stored in PatternCodec's string form, because Bundle cannot hold the cell list
			// directly.
			outState.putString("chosenPattern", PatternCodec.patternToString(chosenPattern));
		}
	}

	/**
	 * Built during field initialisation, before initPage has bound patternView or headerText.
	 */
	protected PatternListener patternListener = new CreateGesturePatternListener(this);
	private Runnable resetRunnable = new ClearPatternRunnable(this);

	private void updateStage(Stage stage) {
		this.stage = stage;
		if (stage == Stage.ChoiceTooShort) {
			// 手势最少需要4个点
			headerText.setText(getString(stage.headerMessage, 4));
			headerText.setTextColor(Color.RED);
		} else if (stage == Stage.ConfirmWrong) {
			headerText.setText(stage.headerMessage);
			headerText.setTextColor(Color.RED);
		} else {
			headerText.setText(stage.headerMessage);
			headerText.setTextColor(Color.WHITE);
		}

		if (stage.patternEnabled) {
			patternView.enableInput();
		} else {
			patternView.disableInput();
		}

		// Reset to Correct first, so a stage that does not mark an error does not keep the red
		// Wrong display from an earlier error.
		patternView.setDisplayMode(DisplayMode.Correct);

		// FirstChoiceValid falls through to default, which leaves the drawn pattern on screen with
		// input disabled by its patternEnabled flag.
		switch (this.stage) {
			case Introduction:
				patternView.clearPattern();
				break;
			case HelpScreen:
				patternView.setPattern(DisplayMode.Animate, demoPattern);
				break;
			case ChoiceTooShort:
				patternView.setDisplayMode(DisplayMode.Wrong);
				// The pattern clears 2 seconds after the error.
				scheduleClearPattern();
				break;
			case NeedToConfirm:
				patternView.clearPattern();
				// Entering confirmation shows the first pattern in the small grid while the big
				// grid is cleared for the second draw.
				refreshPreviewGrid();
				break;
			case ConfirmWrong:
				patternView.setDisplayMode(DisplayMode.Wrong);
				scheduleClearPattern();
				break;
			default:
				break;
		}
	}

	private void initPreviewGrid() {
		// Preview ids fill row by row: id n goes to [n / 3][n % 3], so Preview5 lands at [1][2].
		previewGrid = new View[3][3];
		previewGrid[0][0] = findViewById(R.id.gesturepwdSettingPreview0);
		previewGrid[0][1] = findViewById(R.id.gesturepwdSettingPreview1);
		previewGrid[0][2] = findViewById(R.id.gesturepwdSettingPreview2);
		previewGrid[1][0] = findViewById(R.id.gesturepwdSettingPreview3);
		previewGrid[1][1] = findViewById(R.id.gesturepwdSettingPreview4);
		previewGrid[1][2] = findViewById(R.id.gesturepwdSettingPreview5);
		previewGrid[2][0] = findViewById(R.id.gesturepwdSettingPreview6);
		previewGrid[2][1] = findViewById(R.id.gesturepwdSettingPreview7);
		previewGrid[2][2] = findViewById(R.id.gesturepwdSettingPreview8);
	}

	private void refreshPreviewGrid() {
		for (View[] row : previewGrid) {
			for (View grid : row) {
				// All nine cells are cleared first, so cells from an earlier pattern do not stay
				// highlighted.
				grid.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		if (chosenPattern != null) {
			for (PatternCell cell : chosenPattern) {
				previewGrid[cell.getRow()][cell.getColumn()].setBackgroundResource(R.drawable.gesture_create_grid_selected);
			}
		}
	}

	private void scheduleClearPattern() {
		// Removing the pending runnable before posting keeps at most one clear queued, so a second
		// error within 2 s restarts the 2000 ms wait.
		patternView.removeCallbacks(resetRunnable);
		patternView.postDelayed(resetRunnable, 2000L);
	}

	private void savePatternToServer() {
		//设置以后不再提示重设
		RequestUtils.setAccountSafeTip(this, false);

		try {
			// If NoSuchAlgorithmException is thrown, the error is logged, clearAppLeaveTime is
			// skipped, and saveAndLogin still runs.
			DRApplication.getInstance().getServiceManager().saveGesture(chosenPattern);
			RequestUtils.clearAppLeaveTime(this);
		} catch (NoSuchAlgorithmException e) {
			RequestUtils.logError(CreateGesturePasswordActivity.class.getSimpleName(), e);
		}
		saveAndLogin();
	}

	private void saveAndLogin() {
		// 创建成功.进行账户的操作
		try {
			// RESULT_OK is set before saveToken, so the caller sees success even when saveToken
			// throws.
			setResult(Activity.RESULT_OK);
			DRApplication.getInstance().getServiceManager().saveToken(token, chosenPattern);
		} catch (Exception e) {
			// On failure the pattern is not stored in registeredItems and gesture unlock is not
			// switched on, but the screen still leaves by the same route as on success.
			showToast(getString(R.string.createGesturePassword_autoLoginException));

			if (ServiceContext.isLuckyMoneyJump())
				onBackPressed();
			else
				Navigator.navigate(this);
			return;
		}

		// Stored only after saveToken returns without throwing.
		DRApplication.registeredItems = chosenPattern;
		// The success toast and the gesture-enabled flag follow the stored pattern, in that order.
		showToast(getString(R.string.createGesturePassword_setPasswordSuccess));
		ServiceContext.getInstance().setGestureEnabled(true);
		if (ServiceContext.isLuckyMoneyJump())  //理财新手标
			onBackPressed();
		else
			Navigator.navigate(this);
	}

	/**
	 * Static accessors for the pattern listener and the reset runnable.
	 */
	public static LockPatternView getPatternView(CreateGesturePasswordActivity activity) {
		return activity.patternView;
	}

	public static Runnable getResetRunnable(CreateGesturePasswordActivity activity) {
		return activity.resetRunnable;
	}

	public static Stage getStage(CreateGesturePasswordActivity activity) {
		return activity.stage;
	}

	public static void setStage(CreateGesturePasswordActivity activity, Stage stage) {
		activity.updateStage(stage);
	}

	public static Stage assignStage(CreateGesturePasswordActivity activity, Stage stage) {
		// Sets the field only, without updateStage, so the header and pattern view are not
		// redrawn.
		return activity.stage = stage;
	}

	public static void savePattern(CreateGesturePasswordActivity activity) {
		activity.savePatternToServer();
	}

	public static void refreshPreview(CreateGesturePasswordActivity activity) {
		activity.refreshPreviewGrid();
	}

	/*** 主要用于显示提示信息 ***/
	private void showToast(CharSequence message) {
		// The toast is created on the first call and reused on later ones.
		if (toast == null) {
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * Each stage holds a header string resource and whether drawing is allowed; updateStage reads
	 * both. footerMessage is -1 for every constant and is never read in this file.
	 */
	public enum Stage {
		// 创建手势密码- 开始
		Introduction(R.string.createGesturePassword_recordingIntroHeader, -1, true),
		HelpScreen(R.string.createGesturePassword_help, -1, false),
		ChoiceTooShort(R.string.createGesturePassword_tooShort, -1, true),
		/**
		 * Input is disabled here, so the user cannot draw again until the listener moves the
		 * activity to another stage.
		 */
		FirstChoiceValid(R.string.createGesturePassword_enteredHeader,-1, false),
		NeedToConfirm(R.string.createGesturePassword_need2Confirm, -1, true),
		ConfirmWrong(R.string.createGesturePassword_need2UnlockWrong, -1, true);


		/**
		 * @param headerMessage 上面的消息标题
		 * @param footerMessage 下面的消息内容
		 * @param patternEnabled whether gesture is enabled
		 */
		Stage(int headerMessage,
					  int footerMessage, boolean patternEnabled) {
			this.headerMessage = headerMessage;
			this.footerMessage = footerMessage;
			this.patternEnabled = patternEnabled;
		}

		final int headerMessage;
		final int footerMessage;
		final boolean patternEnabled;
	}

}
