/*
 * First step of password recovery: the user enters an account and a captcha, and a verification
 * code is requested for the reset. Listener and callback classes reach the views and actions only
 * through the static methods at the end. A submit disables the button and shows a loading dialog.
 * interceptResponse then undoes both for every response, shows any error and loads a new captcha
 * image. The requestSeq counter numbers each code request.
 */
package com.solmero.lender.ui.account.forgetpassword;

import android.app.ActionBar;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.CaptchaLoadListener;
import unnamed.CaptchaRefreshClickListener;
import unnamed.CaptchaUrls;
import unnamed.FetchVerifyCodeRequest;
import unnamed.ForgetPasswordSubmitListener;
import unnamed.HideKeyboardTouchListener;
import unnamed.ResetSubmitCallback;

public class AccountForgetPasswordActivity extends BaseFragmentActivity {

    @Res(R.id.account_id)
    private MyEditText accountET;
    @Res(R.id.register_captcha)
    private MyEditText captchaET;
    @Res(R.id.register_captcha_img)
    private NetImageView captchaImageView;
    @Res(R.id.bt_submit)
    private Button submit;
    @Res(R.id.tv_tip)
    private TextView tipTV;
    /** captcha request */
    private int requestSeq;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        Typeface typeface = DRApplication.getInstance().loadCustomFont();
        submit.setTypeface(typeface);
        // default captcha image
        captchaImageView.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
        // set title
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.accountForgetPassword_title);
        }
        initListeners();
    }

    private void initListeners() {
        // when click image,update captcha code and refresh captcha
        captchaImageView.setOnClickListener(new CaptchaRefreshClickListener(this));
        // captcha image load listener
        captchaImageView.setOnImageLoadListener(new CaptchaLoadListener(this));
        // Both inputs share the same kind of touch listener, each given its own instance.
        accountET.getEditText().setOnTouchListener(new HideKeyboardTouchListener(this));
        captchaET.getEditText().setOnTouchListener(new HideKeyboardTouchListener(this));
        submit.setOnClickListener(new ForgetPasswordSubmitListener(this));
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        // Runs for every response, so the loading dialog and the submit button disabled in
        // sendResetRequest are always restored.
        hideLoadingDialog(true);
        submit.setEnabled(true);
        String apiError = response.getErrorMessage();
        // An empty message means no error, and the tip and captcha stay as they are.
        if (!TextUtils.isEmpty(apiError)) {
            setTipText(apiError);
            // refresh captcha
            captchaImageView.setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
        }
        // Returns true for every response.
        return true;
    }

    private void clearTip() {
        setTipText("");
    }

    private void onCaptchaImageReady() {
    }

    private void setTipText(String tip) {
        tipTV.setText(tip);
    }

    private void setTipResource(int tip) {
        tipTV.setText(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_forget_password;
    }

    /**
     * Static accessors for the listener and callback classes.
     */
    public static NetImageView getCaptchaImage(AccountForgetPasswordActivity activity) {
        return activity.captchaImageView;
    }

    public static MyEditText getAccountEdit(AccountForgetPasswordActivity activity) {
        return activity.accountET;
    }

    public static MyEditText getCaptchaEdit(AccountForgetPasswordActivity activity) {
        return activity.captchaET;
    }

    public static void clearTip(AccountForgetPasswordActivity activity) {
        activity.clearTip();
    }

    public static void onCaptchaImageReady(AccountForgetPasswordActivity activity) {
        activity.onCaptchaImageReady();
    }

    public static void showTip(AccountForgetPasswordActivity activity, int tip) {
        activity.setTipResource(tip);
    }

    /**
     * Entry point for the submit listener; the values are passed on unchanged to sendResetRequest.
     */
    public static void submitReset(AccountForgetPasswordActivity activity, String account, String code) {
        activity.sendResetRequest(account, code);
    }

    private void sendResetRequest(String account, String code) {
        // Disabling submit until interceptResponse runs keeps a second tap from sending a second
        // request.
        submit.setEnabled(false);
        showLoading();
        ResetSubmitCallback requestCallback = new ResetSubmitCallback(this, account);
        // The typed captcha goes in the code slot, with the "resetpwd" purpose string and the
        // current sequence number, which is then increased.
        request(new FetchVerifyCodeRequest(account, requestSeq++, code, "resetpwd"),
                requestCallback);
    }
}
