/*
 * Handles the first step of registration. The user enters an 11-digit number and the text of an
 * image captcha, and submit sends a FetchRegisterVerifyCodeRequest. initPage wires the handlers,
 * loads the captcha and rewrites the agreement links into absolute, green, non-underlined links.
 * interceptResponse undoes what submit set: it hides the loading dialog, re-enables btnNext and
 * shows RequestUtils' message in tvTip. Separate listener and callback classes reach needCaptcha
 * and some views through the static accessors. An OK or CANCELED result from a started activity is
 * passed up as this screen's own result, and then the screen closes.
 */
package com.solmero.lender.ui.account.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.CaptchaUrls;
import unnamed.StringUtils;
import unnamed.FetchRegisterVerifyCodeRequest;
import unnamed.RegisterAgreementCheckListener;
import unnamed.RegistCaptchaLoadListener;
import unnamed.RegistSubmitCallback;

public class RegistActivity1 extends BaseFragmentActivity implements View.OnClickListener, View.OnTouchListener,
		TextView.OnEditorActionListener {

	/**
	 * Nothing in this class reads this flag directly. It is only written and read through
	 * setNeedCaptcha and isNeedCaptcha.
	 */
	private boolean needCaptcha = false;
	@Res(R.id.edtPhoneNumber)
	private MyEditText edtPhoneNumber;
	@Res(R.id.edtCaptcha)
	private MyEditText edtCaptcha;
	
	@Res(R.id.checkboxAgreement)
	private CheckBox checkBoxAgreement;
	@Res(R.id.txtAgreement)
	private TextView txtAgreement;
	
	@Res(R.id.imgCaptcha)
	private NetImageView imgCaptcha;
	@Res(R.id.btnNext)
	private Button btnNext;

	@Res(R.id.tvTip)
	private TextView tvTip;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_regist;
	}

	@Override
	protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
		// These three steps run for every response, null included, so a pending submit never
		// leaves the dialog up or the button disabled.
		hideLoadingDialog(true);
		btnNext.setEnabled(true);
		tvTip.setText(RequestUtils.getErrorMessage(response, this));
		if (response != null) {
			String apiPath = response.getParser().getApiPath();
			// Only the verify-code path gets a new captcha image, so the user can type a fresh
			// one. Other paths leave the current image in place.
			if ("api/v2/users/fetchverifycode4register".equals(apiPath)) {
				imgCaptcha.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
			}
		}
		return true;
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both OK and CANCELED are forwarded with setResult before closing, so the caller sees the
        // same outcome. Any other result code goes to the base class and leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
        	setResult(Activity.RESULT_OK);
        	onBackPressed();
        }else if (resultCode == Activity.RESULT_CANCELED) {
        	setResult(Activity.RESULT_CANCELED);
        	onBackPressed();
		} else {
        	super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void initPage(Bundle savedInstanceState) {
		setTitle(R.string.regist_title);

		// Touching either field clears the tip through onTouch. Only the captcha field is given
		// the editor-action listener that can submit.
		edtPhoneNumber.getEditText().setOnTouchListener(this);
		edtCaptcha.getEditText().setOnTouchListener(this);
		edtCaptcha.setOnEditorActionListener(this);
		imgCaptcha.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);

		
		// Four relative paths fill the four placeholders of the license string, all under
		// /public/terms-of-use with different protocol values and anchors. applyLinkSpans makes
		// them absolute.
		txtAgreement.setText(Html.fromHtml(getString(R.string.solmeroLicense, 
				"/public/terms-of-use"+"?protocol=terms-of-use",
				"/public/terms-of-use" + "?protocol=smb-loan-agreement#privacy-and-security",
				"/public/terms-of-use"+"?protocol=smb-loan-agreement",
				"/public/terms-of-use"+"?protocol=smb-loan-agreement#secondary-market-agreement"
			)));
		applyLinkSpans(txtAgreement);
		
		// Tapping the area around the captcha reloads the image in onClick.
		findView(R.id.layoutCaptchaBg).setOnClickListener(this);

		Typeface tf = DRApplication.getInstance().loadCustomFont();
		btnNext.setTypeface(tf);
		/**
		 * 协议勾选监听
		 */
		checkBoxAgreement.setOnCheckedChangeListener(new RegisterAgreementCheckListener(this));
		imgCaptcha.setOnImageLoadListener(new RegistCaptchaLoadListener(this));
	}
	
	/**
	 * Copies the text into a builder and removes all spans, so the old relative links do not
	 * remain next to the new ones. For each original URLSpan it then adds an absolute URLSpan plus
	 * a NoLineColorSpan over the same range. Text that is not Spannable only gets the link
	 * movement method.
	 */
	private void applyLinkSpans(TextView textView) { 
		textView.setMovementMethod(LinkMovementMethod.getInstance()); 
		CharSequence text = textView.getText(); 
		if (text instanceof Spannable) { 
		int end = text.length(); 
		Spannable sp = (Spannable) textView.getText(); 
		URLSpan[] urls = sp.getSpans(0, end, URLSpan.class); 
		
		SpannableStringBuilder style = new SpannableStringBuilder(text); 
		style.clearSpans();// should clear old spans 
		
		// Drops the base URL's last character before joining. For example, host/ becomes host, and
		// host plus /public/terms-of-use?protocol=terms-of-use has a single slash. An empty base
		// makes substring throw.
		String baseUrl = URLChooser.getBaseUrl2().substring(0, URLChooser.getBaseUrl2().length() - 1);
		
		for (URLSpan url : urls) { 
		URLSpan myURLSpan = new URLSpan(baseUrl + url.getURL());
		
		// The positions are taken from sp, whose characters match the builder's, so each new span
		// covers exactly the old link text.
		style.setSpan(myURLSpan, 
				sp.getSpanStart(url), sp.getSpanEnd(url), 
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		style.setSpan(new NoLineColorSpan(getResources().getColor(R.color.drGreen)), 
        sp.getSpanStart(url), sp.getSpanEnd(url), 
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} 
		textView.setText(style); 
		} 
		}
	
	private void onCaptchaImageReady() {
	}

	/**
	 * A colour span that also clears the paint's underline flag after the parent has applied the
	 * colour.
	 */
	public class NoLineColorSpan extends ForegroundColorSpan{

		public NoLineColorSpan(int color) {
			super(color);
		}
		
        @Override   
        public void updateDrawState(TextPaint ds) {
        	super.updateDrawState(ds);
        	ds.setUnderlineText(false);
        };  

		
	}
	
	@Override
	public void onClick(View v) {
		//发送验证码
		if (v.getId() == R.id.btnNext) {
			submit();
		}
		// These are separate if checks on different ids, so at most one branch runs per click.
		if (v.getId() == R.id.layoutCaptchaBg) {
			imgCaptcha.setImageUrl(CaptchaUrls.getCaptchaUrl(),false);
		}
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		// Submits on Done or Next from the captcha field. Returning false leaves the action to the
		// default handling.
		if (v == edtCaptcha.getEditText() 
				&& (actionId == EditorInfo.IME_ACTION_DONE ||
						actionId == EditorInfo.IME_ACTION_NEXT)) {
			submit();
		}
		return false;
	}

	private void submit() {
		String phoneNumber = edtPhoneNumber.getText().toString();
		String captchaCode = edtCaptcha.getText().toString();
		// The number must be exactly 11 digits. 12345678901 passes, while 1234567890 (10 digits)
		// or 1234567890a fails. The number is checked before the captcha, so only one tip appears.
		if (phoneNumber == null || !(TextUtils.isDigitsOnly(phoneNumber) && phoneNumber.length() == 11)) {
			tvTip.setText(R.string.regist_phoneNumberError);
		} else if (StringUtils.isBlank(captchaCode)) {
			tvTip.setText(R.string.regist_enterImageCaptchas);
		} else {
			// The dialog stays up and the button stays disabled until interceptResponse or
			// RegistSubmitCallback clears them. The callback receives the number and captcha along
			// with the activity.
			showLoadingDialog(true);
			btnNext.setEnabled(false);
			FetchRegisterVerifyCodeRequest request = new FetchRegisterVerifyCodeRequest(phoneNumber, captchaCode);
			request(request, new RegistSubmitCallback(this, phoneNumber, captchaCode));
		}
	}

	/**
	 * public static accessors for the listener and callback classes
	 */

	
	public static Button getNextButton(RegistActivity1 activity) {
		return activity.btnNext;
	}

	public static boolean isNeedCaptcha(RegistActivity1 activity) {
		return activity.needCaptcha;
	}

	/**
	 * Returns the value just assigned.
	 */
	public static boolean setNeedCaptcha(RegistActivity1 activity, boolean needCaptcha) {
		return activity.needCaptcha = needCaptcha;
	}

	public static void onCaptchaImageReady(RegistActivity1 activity) {
		activity.onCaptchaImageReady();
	}

	public static NetImageView getCaptchaImage(RegistActivity1 activity) {
		return activity.imgCaptcha;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the touch go on to the edit text's own handling, such as focus and
		// cursor placement.
		tvTip.setText("");
		return false;
	}
}
