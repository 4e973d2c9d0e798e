/*
 * Sets up the trade password. On init it applies a custom font and sets the title from the "title"
 * extra or a default. It then fetches the user profile with a loading dialog through
 * PhoneVerificationCallback. The send-code button starts a countdown and requests a verification
 * code. Submit checks the code, a six-character password and a matching confirmation, then sends
 * the code and password. The countdown is cancelled in onDestroy.
 */
package com.solmero.lender.ui.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.VerifyCodeButton;

import solmero.com.R;

import unnamed.FetchTradeVerifyCodeRequest;
import unnamed.LoadingDismissCallback;
import unnamed.PhoneVerificationCallback;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TradeKeyRequest;
import unnamed.TradePasswordSetCallback;
import unnamed.UserProfileRequest;

/**
 * 该页面用于"身份验证后"设置交易密码
 */
public class SetTradePasswordActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	@Res(R.id.btnSendVerifyCode)
	private VerifyCodeButton btnSendVerifyCode;
	@Res(R.id.btnSubmit)
	private Button btnSubmit;

	@Res(R.id.edtPassword)
	private MyEditText edtPassword;
	@Res(R.id.edtPasswordConfirm)
	private MyEditText edtPasswordConfirm;
	@Res(R.id.edtVerifyCode)
	private MyEditText edtVerifyCode;

	private String title;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_trade_password;
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		// 自定义字体
		Typeface typeface = DRApplication.getInstance().loadCustomFont();
		btnSubmit.setTypeface(typeface);

		btnSendVerifyCode.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		title = getIntent().getStringExtra("title");
		// The default title is used when the extra is missing or empty.
		if (StringUtils.isEmpty(title)) {
			title = getString(R.string.setTradePassword_title);
		}
		setTitle(title);
		loadData();
	}

	private void loadData() {
		showLoadingDialog(false);
		request(new UserProfileRequest(), new PhoneVerificationCallback(this));
	}

	@Override
	public void onClick(View view) {
		if (view == btnSendVerifyCode) {
			// The countdown starts before the code request is sent and runs whatever that request
			// returns.
			btnSendVerifyCode.startCountDown();
			sendVerifyCode();
		} else if (view == btnSubmit) {
			submit();
		}
	}

	private void submit() {
		View focusView = null;
		String errorMsg = null;
		String code = edtVerifyCode.getText().toString();
		String password = edtPassword.getText().toString();
		String passwordConfirm = edtPasswordConfirm.getText().toString();
		// Only the first failing check is reported. For example, an empty code with mismatched
		// passwords reports just the missing code.
		if (StringUtils.isEmpty(code)) {
			focusView = edtVerifyCode;
			errorMsg = getString(R.string.setTradePasswordActivity_enterVerifyCode);
		} else if (StringUtils.isEmpty(password) || password.length() != 6) {
			focusView = edtPassword;
			errorMsg = getString(R.string.setTradePasswordActivity_enterNumberPassword);
		} else if (StringUtils.isEmpty(passwordConfirm)) {
			focusView = edtPasswordConfirm;
			errorMsg = getString(R.string.setTradePasswordActivity_confirm);
		} else if (!password.equals(passwordConfirm)) {
			// A mismatch puts the focus on the first password field, not the confirmation.
			focusView = edtPassword;
			errorMsg = getString(R.string.setTradePasswordActivity_inconsistent);
		}
		if (errorMsg != null) {
			ToastUtils.showToast(this, errorMsg);
			// Every branch that sets errorMsg also sets focusView, so it is non-null here.
			focusView.requestFocus();
		} else {
			showLoading();
			// Only the code and password are sent; the confirmation is compared locally and never
			// leaves the device.
			request(new TradeKeyRequest(code, password),
					new TradePasswordSetCallback(this));
		}
	}

	private void sendVerifyCode() {
		showLoading();
		request(new FetchTradeVerifyCodeRequest(), new LoadingDismissCallback(
				this));
	}

	/**
	 * The callback uses this getter to reach the private submit button.
	 */
	public static Button getSubmitButton(SetTradePasswordActivity activity) {
		return activity.btnSubmit;
	}

	@Override
	protected void onDestroy() {
		// The countdown is cancelled before the base teardown so it does not keep running after
		// the activity is destroyed.
		btnSendVerifyCode.cancelCountDown();
		super.onDestroy();
	}
}
