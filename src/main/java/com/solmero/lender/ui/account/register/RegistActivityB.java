/*
 * Handles the second registration step. Using the value from the email extra and the first step's
 * captcha, the user enters the SMS verify code and a password to create the account. initPage
 * reads the extras, shows the masked number in the top tip, starts the resend countdown and
 * attaches helper listeners. A verify code can be re-requested with the stored captcha
 * (resendVerifyCode) or with input from a captcha dialog (requestVerifyCodeWithCaptcha).
 * submitRegistration sends a RegisterRequest. interceptResponse routes messages by API path and
 * re-enables the matching button. Any result from the success screen closes this screen with
 * RESULT_OK.
 */
package com.solmero.lender.ui.account.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.common.widget.PasswordEditText;
import com.solmero.lender.common.widget.VerifyCodeButton;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;

import solmero.com.R;

import unnamed.LocalBroadcastHelper;
import unnamed.CaptchaUrls;
import unnamed.ConfirmDialog;
import unnamed.RegisterRequest;
import unnamed.FetchRegisterVerifyCodeRequest;
import unnamed.UserProfileRequest;
import unnamed.RegistBKeyboardTouchListener;
import unnamed.RegistBCaptchaDialogListener;
import unnamed.RegistBCaptchaVerifyCallback;
import unnamed.RegistBRefreshCallback;
import unnamed.RegistBProfileCallback;
import unnamed.RegistBFieldTouchListener;
import unnamed.RegistBEditorActionListener;
import unnamed.RegistBSubmitClickListener;
import unnamed.RegistBNextClickListener;
import unnamed.RegistBSendCodeCallback;
import unnamed.RegistBCaptchaRefreshListener;
import unnamed.RegistBCaptchaLoadListener;
import unnamed.RegistBClearCaptchaTouchListener;

public class RegistActivityB extends BaseFragmentActivity {

	@Res(R.id.etVerifyCode)
	private MyEditText etVerifyCode;
	@Res(R.id.etPasswd)
	private PasswordEditText etPassword;
	@Res(R.id.btnNext)
	private Button btnNext;
	@Res(R.id.btnFetchCode)
	private VerifyCodeButton btnFetchCode;
	@Res(R.id.tvTip)
	private TextView tvTipTop;
	@Res(R.id.tvTipBottom)
	private TextView tvTipBottom;

	/**
	 * These stay null until showCaptchaDialogView runs. interceptResponse uses a non-null
	 * dialogTip to tell that the dialog exists, and nothing here resets it.
	 */
	private ConfirmDialog captchaDialog;
	private NetImageView dialogCaptchaImage;
	private TextView dialogTip;
	private MyEditText dialogCaptchaInput;

	/**
	 * Set only through setCaptchaInput. No request is sent while it is null or empty.
	 */
	private String captchaInput;

	/**
	 * Starts from the needCaptcha extra, defaulting to false. After that, helpers change it
	 * through setNeedCaptcha.
	 */
	private boolean needCaptcha = false;
	
	/**
	 * email and captchaCode come from the intent, and setCaptchaCode can replace captchaCode.
	 * verifyCode is read from the field on each submit.
	 */
	private String email;
	private String captchaCode;
	private String verifyCode;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_regist_b;
	}

	@Override
	protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
		hideLoadingDialog(true);
		if (response != null) {
			String apiPath = response.getParser().getApiPath();
			if ("api/v2/users/fetchverifycode4register".equals(apiPath)) {
				// Re-enables the fetch button disabled by either resend path. If the dialog has
				// been built, its tip gets the message and its captcha reloads; otherwise the
				// message goes to the bottom tip.
				btnFetchCode.setEnabled(true);
				if (dialogTip != null) {
					dialogTip.setText(RequestUtils.getErrorMessage(response, this));
					dialogCaptchaImage.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
				} else {
					tvTipBottom.setText(RequestUtils.getErrorMessage(response, this));
				}
			}
			// A failed account creation re-enables btnNext, which submitRegistration disabled.
			if ("api/v2/users/create".equals(apiPath)) {
				btnNext.setEnabled(true);
				tvTipBottom.setText(RequestUtils.getErrorMessage(response, this));
			}
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initPage(Bundle savedInstanceState) {
		Typeface tf = DRApplication.getInstance().loadCustomFont();
		btnNext.setTypeface(tf);
		// readIntentExtras must run before showEmailTip, which reads email. finish() only
		// schedules closing, so the rest of initPage still runs afterwards.
		readIntentExtras();
		setTitle(R.string.regist_title);
		showEmailTip();
		btnFetchCode.startCountdown();
		bindListeners();
	}

	private void bindListeners() {
		etVerifyCode.getEditText().setOnTouchListener(new RegistBKeyboardTouchListener(this));
		etPassword.getEditText().setOnTouchListener(new RegistBFieldTouchListener(this));
		etPassword.getEditText().setOnEditorActionListener(new RegistBEditorActionListener(this));
		//发送验证码
		btnFetchCode.setOnClickListener(new RegistBSubmitClickListener(this));
		//完成注册
		btnNext.setOnClickListener(new RegistBNextClickListener(this));
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		email = intent.getStringExtra("email");
		captchaCode = intent.getStringExtra("captcha_code");
		needCaptcha = intent.getBooleanExtra("needCaptcha", false);
	}

	// 向用户显示隐去中间四位的手机号
	private void showEmailTip() {
		String tip = null;
		StringBuffer buffer = new StringBuffer();
		// finish() does not return, so return here; isDigitsOnly on a null email would throw.
		if (TextUtils.isEmpty(email)) {
			finish();
			return;
		}
		// Keeps the first three and last four characters around four asterisks, so 12345678901
		// becomes 123****8901. Any other non-empty value leaves tip null, which clears tvTipTop.
		if(TextUtils.isDigitsOnly(email) && email.length() == 11) {
			buffer.append(email.substring(0, 3)).append("****")
			.append(email.substring(7, 11));
			tip = getString(R.string.registB_smsResend, buffer.toString());
		}
		tvTipTop.setText(tip);

	}

	/**
	 * Builds a new dialog on every call and overwrites the earlier dialog fields. The dialog
	 * cannot be dismissed by tapping outside it. The captcha image is requested after show().
	 */
	private void showCaptchaDialogView() {
		LinearLayout dialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_captcha_image, null);
		dialogCaptchaImage = (NetImageView) dialogView.findViewById(R.id.imgCaptcha);
		dialogCaptchaImage.setOnClickListener(new RegistBCaptchaRefreshListener(this));
		dialogCaptchaImage.setOnImageLoadListener(new RegistBCaptchaLoadListener(this));
		dialogTip = (TextView) dialogView.findViewById(R.id.tvTip);
		dialogCaptchaInput = (MyEditText) dialogView.findViewById(R.id.etText);
		dialogCaptchaInput.getEditText().setOnTouchListener(new RegistBClearCaptchaTouchListener(this));
		captchaDialog = new ConfirmDialog(this, dialogView);
		captchaDialog.setButtonText(DialogInterface.BUTTON_NEGATIVE, R.string.cancel).setButtonText(DialogInterface.BUTTON_POSITIVE, R.string.confirm)
				.setClickListener(new RegistBCaptchaDialogListener(this));
		captchaDialog.setCanceledOnTouchOutside(false);
		captchaDialog.show();
		dialogCaptchaImage.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
	}

	/**
	 * Sends a UserProfileRequest handled by RegistBProfileCallback. No captcha URL is loaded here.
	 */
	private void fetchCaptchaImage() {
		UserProfileRequest request = new UserProfileRequest();
		request(request, new RegistBProfileCallback(this));
	}
	
	/**
	 * Does nothing, and shows no tip, when email or the dialog input is empty. The dialog is
	 * handed to the callback.
	 */
	private void requestVerifyCodeWithCaptcha(DialogInterface dialog) {
		if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(captchaInput)) {	
			btnFetchCode.setEnabled(false);
			showLoading();
			FetchRegisterVerifyCodeRequest req = new FetchRegisterVerifyCodeRequest(email, captchaInput);
			request(req, new RegistBCaptchaVerifyCallback(this, dialog));
		}
	}

	private void onDialogReady() {
	}

	/**
	 * Resends using the first step's captcha. If email or captchaCode is missing, the screen
	 * closes instead of showing a tip.
	 */
	public void resendVerifyCode() {
		if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(captchaCode)) {	
			btnFetchCode.setEnabled(false);
			showLoadingDialog(true);
			FetchRegisterVerifyCodeRequest req = new FetchRegisterVerifyCodeRequest(email, captchaCode);
			request(req, new RegistBSendCodeCallback(this));
		}else{
			finish();
		}
	}

	/**
	 * Tracks the event, records the login with the profile, broadcasts it, and then opens the
	 * success screen with request code 0. Its result returns through onActivityResult.
	 */
	private void onRegisterSuccess(UserProfile profile) {
		EventsUtils.trackEvent(EventsUtils.EventUsers.REGISTER_SUCCESS);
		ServiceContext.getInstance().onLogin(ServiceContext.LoginType.NormalLoggedIn, email, profile);
		LocalBroadcastHelper.sendLoginBroadcast(this);
		startActivityForResult(new Intent(this, RegistSuccessActivity.class), 0);
	}

	/**
	 * Uses the first step's captchaCode, not the dialog input. If email or captchaCode is empty,
	 * nothing is sent and no tip appears. The verify code is checked before the password, so only
	 * the first missing value is reported.
	 */
	private void submitRegistration() {
		String password = etPassword.getText().toString();
		verifyCode = etVerifyCode.getText().toString();
		if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(captchaCode)) {
			if (TextUtils.isEmpty(verifyCode)) {
				tvTipBottom.setText(R.string.registB_verifyCodeError);
			} else if (TextUtils.isEmpty(password)) {
				tvTipBottom.setText(R.string.passwordCheck);
			} else {
				btnNext.setEnabled(false);
				showLoading();
				// The fifth RegisterRequest argument is passed as null.
				request(new RegisterRequest(email, password, verifyCode, captchaCode, null), new RegistBRefreshCallback(this));

			}
		}

	}

	private void clearBottomTip() {
		tvTipBottom.setText("");
	}

	/**
	 * public static
	 */
	
	public static void onDialogReady(RegistActivityB activity) {
		activity.onDialogReady();
	}

	public static void clearBottomTip(RegistActivityB activity) {
		activity.clearBottomTip();
	}

	public static Button getNextButton(RegistActivityB activity) {
		return activity.btnNext;
	}

	public static VerifyCodeButton getFetchCodeButton(RegistActivityB activity) {
		return activity.btnFetchCode;
	}

	public static TextView getDialogTip(RegistActivityB activity) {
		return activity.dialogTip;
	}

	public static String getCaptchaInput(RegistActivityB activity) {
		return activity.captchaInput;
	}

	public static void onCaptchaConfirm(RegistActivityB activity, DialogInterface dialog) {
		activity.requestVerifyCodeWithCaptcha(dialog);
	}
	
	public static NetImageView getDialogCaptchaImage(RegistActivityB activity) {
		return activity.dialogCaptchaImage;
	}

	public static void showCaptchaDialog(RegistActivityB activity) {
		activity.showCaptchaDialogView();
	}

	public static void submitRegistration(RegistActivityB activity) {
		activity.submitRegistration();
	}

	public static boolean needsCaptcha(RegistActivityB activity) {
		return activity.needCaptcha;
	}

	public static void handleRegisterSuccess(RegistActivityB activity, UserProfile profile) {
		activity.onRegisterSuccess(profile);
	}

	public static void refreshCaptchaImage(RegistActivityB activity) {
		activity.fetchCaptchaImage();
	}

	/**
	 * Each setter here returns the value it just assigned.
	 */
	public static String setCaptchaInput(RegistActivityB activity, String captchaInput) {
		return activity.captchaInput = captchaInput;
	}

	public static MyEditText getDialogCaptchaInput(RegistActivityB activity) {
		return activity.dialogCaptchaInput;
	}

	public static boolean setNeedCaptcha(RegistActivityB activity, boolean needCaptcha) {
		return activity.needCaptcha = needCaptcha;
	}

	public static String setCaptchaCode(RegistActivityB activity, String captchaCode) {
		return activity.captchaCode = captchaCode;
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown started in initPage before the base teardown.
		btnFetchCode.stopCountdown();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Ignores the request and result codes. Any return, including a cancel, ends this screen
		// with RESULT_OK.
		setResult(Activity.RESULT_OK);
		onBackPressed();
	}
	

}
