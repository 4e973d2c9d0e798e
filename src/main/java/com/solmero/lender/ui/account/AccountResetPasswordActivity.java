/*
 * Runs the password-reset form: init reads the "email" extra and relabels the old-password field
 * as a reset-code field. It then attaches a click listener to the next button. The listener reads
 * the three fields and the email through the static getters and calls resetPassword, which builds
 * and sends the submit request. interceptResponse shows a failure toast for every response it is
 * handed.
 */
package com.solmero.lender.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.ResetPasswordCallback;
import unnamed.ResetPasswordClickListener;
import unnamed.ResetPasswordSubmitRequest;
import unnamed.ToastUtils;

public class AccountResetPasswordActivity extends BaseFragmentActivity {

	@Res(R.id.edit_new_password)
	private MyEditText newPasswordEdit = null;
	@Res(R.id.edit_old_password)
	private MyEditText oldPasswordEdit = null;
	@Res(R.id.edit_confirm_password)
	private MyEditText confirmPasswordEdit = null;
	private String email = null;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_password_activity;
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The email comes only from the launching intent and is null if the extra is absent;
		// getEmail passes it on unchanged.
		email = intent.getStringExtra("email");
		final TextView oldTextHint = (TextView) findViewById(R.id.tv_old_password);
		// The field bound as oldPasswordEdit is reused for the reset code, so its label and hint
		// are replaced here.
		oldTextHint.setText(R.string.accountResetPassword_resetCode);
		oldPasswordEdit.setHint(R.string.accountResetPassword_resetCodeHit);
		findView(R.id.next_btn).setOnClickListener(new ResetPasswordClickListener(this));
		this.setTitle(R.string.accountResetPassword_title);
	}

	@Override
	public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
		// The failure toast is shown for every response passed to this method, with no check of
		// the response's content.
		ToastUtils.showFormattedToast(this, R.string.accountResetPassword_setPasswordFail, new Object[0]);
		return false;
	}

	/**
	 * This static entry point exists because submitPasswordReset is private and the click listener
	 * lives in another class.
	 */
	public static void resetPassword(AccountResetPasswordActivity activity, String clientCode, String passwordNew,
			String passwordConfirm, String email) {
		activity.submitPasswordReset(clientCode, passwordNew, passwordConfirm, email);
	}

	private void submitPasswordReset(String clientCode, String passwordNew, String passwordConfirm, String email) {
		final ResetPasswordCallback resetPasswordCallback = new ResetPasswordCallback(this);
		// The request takes its arguments in the same order as this method: code, new password,
		// confirmation, email.
		final ResetPasswordSubmitRequest resetPasswordSubmitRequest = new ResetPasswordSubmitRequest(clientCode,
				passwordNew, passwordConfirm, email);
		request(resetPasswordSubmitRequest, resetPasswordCallback);
	}

	public static MyEditText getOldPasswordEdit(AccountResetPasswordActivity activity) {
		return activity.oldPasswordEdit;
	}

	public static MyEditText getNewPasswordEdit(AccountResetPasswordActivity activity) {
		return activity.newPasswordEdit;
	}

	public static MyEditText getConfirmPasswordEdit(AccountResetPasswordActivity activity) {
		return activity.confirmPasswordEdit;
	}

	public static String getEmail(AccountResetPasswordActivity activity) {
		return activity.email;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
