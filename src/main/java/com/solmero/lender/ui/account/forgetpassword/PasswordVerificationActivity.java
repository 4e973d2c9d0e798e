/*
 * Second step of password recovery: the user enters the code sent to an email or mobile number and
 * checks it with the server before the new-password page opens. The email and any prefilled code
 * come from the intent. updateTipTop masks the address into the top tip, and the fetch button runs
 * a countdown and can request a new code. Listeners and callbacks act through the static methods,
 * and interceptResponse restores both buttons and shows any error for every response.
 */
package com.solmero.lender.ui.account.forgetpassword;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.VerifyCodeButton;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.FetchVerifyCodeRequest;
import unnamed.ForgetPasswordNextCallback;
import unnamed.ForgetPasswordVerifyCallback;
import unnamed.ResetPasswordVerifyRequest;
import unnamed.VerificationNextClickListener;
import unnamed.VerificationSubmitClickListener;
import unnamed.VerificationTouchListener;

/**
 * Forget password verification
 */
public class PasswordVerificationActivity extends BaseFragmentActivity {

    @Res(R.id.etVerifyCode)
    private MyEditText verifyCode;
    @Res(R.id.btnFetchCode)
    private VerifyCodeButton fetchCode;
    @Res(R.id.btnNext)
    private Button nextStep;
    @Res(R.id.tvTip)
    private TextView tipTop;
    @Res(R.id.tvTipBottom)
    private TextView tipBottom;

    /**
     * Either an email address or an all-digit mobile number; updateTipTop tells them apart.
     */
    private String email = null;
    private String code = null;
    /**
     * Sent with each resend request and then increased, so the first resend carries 0.
     */
    private int sendCount = 0;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        Typeface typeface = DRApplication.getInstance().loadCustomFont();
        nextStep.setTypeface(typeface);
        email = getIntent().getStringExtra("email");
        code = getIntent().getStringExtra("verifycode");
        // A code passed in is placed in the field so the user only has to confirm it.
        if (!TextUtils.isEmpty(code)) {
            verifyCode.setText(code);
        }
        // This can call finish when no email was passed, so the page closes before it is used.
        updateTipTop(false);
        setTitle(getString(R.string.resetPassword));
        initListeners();
        // Started when the page opens, so the fetch button starts its countdown without a tap.
        fetchCode.startCountdown();
    }

    private void initListeners() {
        // next step
        nextStep.setOnClickListener(new VerificationSubmitClickListener(this));
        verifyCode.getEditText().setOnTouchListener(new VerificationTouchListener(this));
        // resend authentication code
        fetchCode.setOnClickListener(new VerificationNextClickListener(this));
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        hideLoadingDialog(true);
        // Both buttons are disabled while a request runs (fetchCode in sendCode, nextStep in
        // checkCode), so each response re-enables them.
        fetchCode.setEnabled(true);
        nextStep.setEnabled(true);
        tipBottom.setText(response.getErrorMessage());
        return true;
    }

    private void updateTipTop(boolean isResend) {
        StringBuffer buffer = new StringBuffer();
        if (TextUtils.isEmpty(email)) {
            finish();
            return;
        }
        String tip;
        // An all-digit account is treated as a mobile number; 11 or more digits are masked and
        // shorter input is shown as is. "13812345678" becomes "138****5678".
        if (TextUtils.isDigitsOnly(email)) {
            // mobile verify tip
            if (email.length() >= 11) {
                // Digits after the eleventh are dropped from the shown text.
                buffer.append(email.substring(0, 3)).append("****").append(email.substring(7, 11));
            } else {
                buffer.append(email);
            }
            tip = getString(isResend ? R.string.passwordVerification_smsResend
                    : R.string.passwordVerification_smsSending, buffer.toString());
        } else {
            // email verify tip
            int index = email.indexOf("@");
            if (index > 4) {
                buffer.append(email.substring(0, 3));
                for (int i = 0; i < index - 3; i++) {
                    buffer.append("*");
                }
                buffer.append(email.substring(index, email.length()));
            } else {
                buffer.append(email);
            }
            tip = getString(isResend ? R.string.passwordVerification_emailResend
                    : R.string.passwordVerification_emailSending, buffer.toString());
        }
        tipTop.setText(tip);
    }

    private void requestCode() {
        sendCode();
    }

    private void checkCode() {
        // code is set by verifyInput from the field or by initPage from the intent, so an empty
        // field after trimming ends here with a tip.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            showTipBottom(R.string.captchasError);
        } else {
            showLoading();
            nextStep.setEnabled(false);
            ForgetPasswordVerifyCallback requestCallback = new ForgetPasswordVerifyCallback(this);
            request(new ResetPasswordVerifyRequest(email, code), requestCallback);
        }
    }

    private void openNextPage() {
        Intent intent = new Intent(this, PasswordNewActivity.class);
        // These keys are read back by PasswordNewActivity.readIntentExtras, which sends the code
        // again with the new password.
        intent.putExtra("verifycode", code);
        intent.putExtra("email", email);
        startActivity(intent);
        // Finishing here means going back from the new-password page skips this step.
        finish();
    }

    private void sendCode() {
        fetchCode.setEnabled(false);
        ForgetPasswordNextCallback requestCallback = new ForgetPasswordNextCallback(this);
        // A resend passes an empty code string with the "resetpwd" purpose, unlike the
        // captcha-bearing request on the first page.
        request(new FetchVerifyCodeRequest(email, sendCount++, "", "resetpwd"),
            requestCallback);
    }

    private void showTipBottom(int msgId) {
        tipBottom.setText(msgId);
        // Focus moves back to the code field so the user can retype after the error.
        verifyCode.requestFocus();
    }

    private void clearBottomTip() {
        tipBottom.setText("");
    }

    /**
     * Static accessors for the listener and callback classes.
     */
    public static VerifyCodeButton getFetchCodeButton(PasswordVerificationActivity activity) {
        return activity.fetchCode;
    }

    public static Button getNextStepButton(PasswordVerificationActivity activity) {
        return activity.nextStep;
    }

    public static void openNextPage(PasswordVerificationActivity activity) {
        activity.openNextPage();
    }

    public static void clearTip(PasswordVerificationActivity activity) {
        activity.clearBottomTip();
    }

    public static void resendCode(PasswordVerificationActivity activity) {
        // The tip switches to the resend wording before the request is sent.
        activity.updateTipTop(true);
        activity.requestCode();
    }

    /**
     * Takes the typed code and checks it with the server.
     */
    public static void verifyInput(PasswordVerificationActivity activity) {
        // The trimmed field text replaces any code that came with the intent, so checkCode checks
        // what is on screen.
        activity.code = activity.verifyCode.getText().toString().trim();
        activity.checkCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_verification;
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down so it no longer updates the
        // button.
        fetchCode.stopCountdown();
        super.onDestroy();
    }
}
