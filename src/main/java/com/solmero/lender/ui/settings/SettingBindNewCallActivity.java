/*
 * Binds a new phone number in two steps. First the user enters the phone and the image captcha,
 * and requestVerifyCode asks for an SMS code with a rising sequence number. Then submitVerifyCode
 * sends the SMS code, the phone, the password from the intent and the captcha, adding the ID
 * number when requireIdNumber is set. initPage loads the captcha, wires the listeners and requests
 * the profile, and an intercepted profile response closes the screen. The static methods let the
 * separate listener and callback classes reach private views, fields and steps.
 */
package com.solmero.lender.ui.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.common.widget.VerifyCodeButton;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.BindNewCallDoneCallback;
import unnamed.BindNewCallFirstClickListener;
import unnamed.BindNewCallProfileCallback;
import unnamed.BindNewCallSecondClickListener;
import unnamed.BindNewCallVerifyCallback;
import unnamed.BindPhoneRequest;
import unnamed.BindNewCallCaptchaClickListener;
import unnamed.CaptchaUrls;
import unnamed.FetchVerifyCodeRequest;
import unnamed.ImageLoadedCallback;
import unnamed.ToastUtils;
import unnamed.UserProfileRequest;

public class SettingBindNewCallActivity extends BaseFragmentActivity {

    @Res(R.id.edit_call_number)
    private MyEditText editNumberET;

    @Res(R.id.bind_captcha)
    private MyEditText bindCaptchaET;

    @Res(R.id.bind_captcha_img)
    private NetImageView bindCaptchaImageView;


    @Res(R.id.bind_verifyCode_Edit)
    private MyEditText bindVerifyCodeET;

    @Res(R.id.verify_id_number)
    private MyEditText verifyIdNumberET;

    @Res(R.id.bind_verifyCode_btn)
    private VerifyCodeButton bindVerifyCodeBtn;

    @Res(R.id.next_btn)
    private Button nextBtn;

    /**
     * Re-read from the input on each request and submit; setPhone also writes it.
     */
    private String phone;

    /**
     * Set only in requestVerifyCode and sent again with the bind request, so it is null if no code
     * was requested.
     */
    private String captcha;

    private String verifyCode;

    private String idNumber;

    /**
     * Incremented after each SMS request, so the first request sends 1 and the third sends 3.
     */
    private int sequence = 1;

    /**
     * Written only through setRequireIdNumber; while it is false the ID number field is not read.
     */
    private boolean requireIdNumber;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        Typeface customFont = DRApplication.getInstance().loadCustomFont();
        nextBtn.setTypeface(customFont);
        // The same call in interceptResponse reloads the captcha after a verify-code response.
        bindCaptchaImageView.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
        bindCaptchaImageView.setOnClickListener(new BindNewCallCaptchaClickListener(SettingBindNewCallActivity.this));
        bindCaptchaImageView.setOnImageLoadListener(new ImageLoadedCallback(SettingBindNewCallActivity.this));
        bindVerifyCodeBtn.setOnClickListener(new BindNewCallFirstClickListener(this));
        nextBtn.setOnClickListener(new BindNewCallSecondClickListener(this));
        this.getActionBar().setTitle(R.string.settingBindNewCall_title);
        loadUserProfile();
    }

    @Override
    protected boolean interceptResponse(APIResponse<?> response) {
        // A profile response hides the dialog, closes the page and returns true; a verify-code
        // response only reloads the captcha and then goes to the base handling.
        if (response != null && response.getParser().getPath().equals("api/v2/user/profile")) {
            this.hideLoadingDialog(true);
            this.finish();
            return true;
        } else if (response != null && response.getParser().getPath().equals("api/v2/users/fetchverifycode")) {
            // 刷新图形验证码
            bindCaptchaImageView.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
        }
        return super.interceptResponse(response);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_bind_new_call_activity;
    }


    /**
     * Returns true without inflating anything, so no menu items are added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    private void loadUserProfile() {
        // Non-cancelable loading dialog; the profile branch of interceptResponse hides it.
        showLoadingDialog(false);
        BindNewCallProfileCallback callback = new BindNewCallProfileCallback(this);
        request(new UserProfileRequest(), callback);
    }

    /**
     * Empty, so the static resetCaptcha currently does nothing.
     */
    private void resetCaptcha() {
    }

    /**
     * Validates the phone and captcha, then requests an SMS code.
     */
    private void requestVerifyCode() {
        phone = editNumberET.getText().toString();
        captcha = bindCaptchaET.getText().toString();
        // The phone is checked before the captcha, so at most one toast shows per attempt.
        if (RequestUtils.isBlank(phone)) {
            ToastUtils.showFormattedToast(this, R.string.settingBindNewCall_mobileNumFillIn, "");
        } else if (RequestUtils.isBlank(captcha)) {
            ToastUtils.showFormattedToast(this, R.string.settingBindNewCall_captcha, "");
        } else {
            showLoading();
            BindNewCallDoneCallback callback = new BindNewCallDoneCallback(this);
            // sequence++ sends the current value and then increments it.
            request(new FetchVerifyCodeRequest(phone, sequence++, captcha, "bind"), callback);
        }
    }

    private void submitVerifyCode() {
        verifyCode = bindVerifyCodeET.getText().toString();
        if (RequestUtils.isBlank(verifyCode)) {
            ToastUtils.showFormattedToast(this, R.string.settingBindNewCall_verifyCodeFillIn, "");
        } else {
            // The phone is read again here, so a number edited after the SMS request is the one
            // submitted.
            phone = editNumberET.getText().toString();
            if (!RequestUtils.isBlank(phone)) {
                // The password extra from SettingBindCallActivity.openNewCallPage; null if the
                // page was opened without it.
                String verifyPassword = getIntent().getStringExtra("password");
                BindPhoneRequest request;
                // The ID number is needed only in this mode, and a blank one stops with a toast
                // before any request is sent.
                if (requireIdNumber) {
                    idNumber = verifyIdNumberET.getText().toString();
                    if (RequestUtils.isBlank(idNumber)) {
                        ToastUtils.showFormattedToast(this, R.string.settingBindNewCall_idNumberFillIn, "");
                        return;
                    }
                    request = new BindPhoneRequest(verifyCode, idNumber, phone, verifyPassword, captcha);
                } else {
                    request = new BindPhoneRequest(verifyCode, phone, verifyPassword, captcha);
                }
                BindNewCallVerifyCallback callback = new BindNewCallVerifyCallback(this);
                showLoading();
                request(request, callback);
            } else {
                ToastUtils.showFormattedToast(this, R.string.settingBindNewCall_mobileNumFillIn, "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The verify code button is released before the base teardown.
        this.bindVerifyCodeBtn.release();
        super.onDestroy();
    }

    /**
     * Lets outside classes look up any view by id through findView.
     */
    public static View getViewAt(SettingBindNewCallActivity activity, int viewId) {
        return activity.findView(viewId);
    }

    public static NetImageView getCaptchaImage(SettingBindNewCallActivity activity) {
        return activity.bindCaptchaImageView;
    }

    public static void resetCaptcha(SettingBindNewCallActivity activity) {
        activity.resetCaptcha();
    }

    public static String setPhone(SettingBindNewCallActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    public static void submitPhone(SettingBindNewCallActivity activity) {
        activity.requestVerifyCode();
    }

    public static boolean setRequireIdNumber(SettingBindNewCallActivity activity, boolean require) {
        activity.requireIdNumber = require;
        return require;
    }

    public static void submitVerifyCode(SettingBindNewCallActivity activity) {
        activity.submitVerifyCode();
    }

    public static VerifyCodeButton getVerifyCodeButton(SettingBindNewCallActivity activity) {
        return activity.bindVerifyCodeBtn;
    }

    public static MyEditText getPhoneInput(SettingBindNewCallActivity activity) {
        return activity.editNumberET;
    }

    public static String getPhone(SettingBindNewCallActivity activity) {
        return activity.phone;
    }

}
