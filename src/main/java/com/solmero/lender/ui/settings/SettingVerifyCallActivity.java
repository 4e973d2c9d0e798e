/*
 * Abstract base for phone-number verification screens: it binds the number, picture-captcha,
 * SMS-code, send-code and next-step views through @Res annotations and leaves the page setup to
 * subclasses.
 */
package com.solmero.lender.ui.settings;

import android.view.Menu;
import android.widget.Button;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.common.widget.VerifyCodeButton;

import solmero.com.R;

public abstract class SettingVerifyCallActivity extends BaseFragmentActivity {
	public enum VerifyCallType {
		verifyCurrentCall, verifyNewCall
	};//验证原手机号,验证新手机号

	@Res(R.id.edit_call_number)
	private MyEditText editNumberET;//手机号码
	@Res(R.id.bind_captcha_img)
	private NetImageView bindCaptchaImageView;//图形验证码,验证原始手机号时显示.
	@Res(R.id.bind_captcha)
	private MyEditText bindCaptchaET;//输入的图形验证用,公用

	@Res(R.id.bind_verifyCode_Edit)
	private MyEditText bindVerifyCodeET;//短信验证码,公用
	@Res(R.id.bind_verifyCode_btn)
	private VerifyCodeButton bindVerifyCodeBtn;//发送验证码
	@Res(R.id.next_btn)
	private Button nextBtn;//下一步

	/**
	 * Returning true without adding items keeps the options menu empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	@Override
	protected void onDestroy() {
		// The send-code button is released before the base teardown runs.
		bindVerifyCodeBtn.release();
		super.onDestroy();
	}
}
