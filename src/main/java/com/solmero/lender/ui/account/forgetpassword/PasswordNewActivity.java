/*
 * Third step of password recovery: the user types a new password, which is checked locally and
 * then sent with the email and verification code carried over from PasswordVerificationActivity.
 * Listener classes call in through the static methods, and the request callback calls
 * openSuccessPage. interceptResponse re-enables the button, hides the loading dialog and shows the
 * response's error text under the field.
 */
package com.solmero.lender.ui.account.forgetpassword;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.PasswordEditText;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.PasswordNewCallback;
import unnamed.PasswordNewSaveClickListener;
import unnamed.PasswordNewTouchListener;
import unnamed.ResetPasswordSubmitRequest;

/**
 * Forget password - new password
 */
public class PasswordNewActivity extends BaseFragmentActivity {
    @Res(R.id.etPasswd)
    private PasswordEditText etPasswd;
    @Res(R.id.tvTipBottom)
    private TextView tipBottom;
    @Res(R.id.btnNext)
    private Button submit;
    @Res(R.id.tvTip)
    private TextView tipTop;

    /**
     * Filled from the intent in readIntentExtras and sent unchanged in the reset request.
     */
    private String email;
    private String verifyCode;
    private String password;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        Typeface typeface = DRApplication.getInstance().loadCustomFont();
        submit.setTypeface(typeface);
        etPasswd.getEditText().requestFocus();
        readIntentExtras();
        initListeners();
        // set actionbar title
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.resetPassword);
        }
    }

    /**
     * Load data
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // The keys "email" and "verifycode" match those PasswordVerificationActivity puts on the
        // intent that opens this page.
        email = intent.getStringExtra("email");
        verifyCode = intent.getStringExtra("verifycode");
        tipTop.setText(getString(R.string.passwordNew_check));
    }

    private void initListeners() {
        submit.setOnClickListener(new PasswordNewSaveClickListener(this));
        etPasswd.getEditText().setOnTouchListener(new PasswordNewTouchListener(this));
    }

    private void submitPassword() {
        // Surrounding spaces are dropped before any check, so input of only spaces counts as
        // empty.
        password = etPasswd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            setBottomTipResource(R.string.passwordNew_error);
        } else {
            // The pattern takes 8 to 16 ASCII letters or digits that are neither all digits nor
            // all letters: "abc12345" passes, while "12345678", "abcdefgh" and "abc_1234" get the
            // same error tip as empty input.
            if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                setBottomTipResource(R.string.passwordNew_error);
            } else {
                // The same value is sent as password and confirmation, since the page has only one
                // field.
                requestReset(email, verifyCode, password, password);
            }
        }
    }

    private void clearBottomTip() {
        tipBottom.setText("");
    }

    private void setBottomTipResource(int resId) {
        tipBottom.setText(resId);
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        // Undoes the disabling in requestReset for every response.
        submit.setEnabled(true);
        hideLoadingDialog(true);
        // Replaces the bottom tip with the response's error message for every response.
        tipBottom.setText(response.getErrorMessage());
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_new;
    }

    private void requestReset(String email, String code, String password, String confirm) {
        // Keeps the button off until interceptResponse runs, so one tap sends one request.
        submit.setEnabled(false);
        showLoading();
        PasswordNewCallback requestCallback = new PasswordNewCallback(this);
        request(new ResetPasswordSubmitRequest(email, code, password, confirm), requestCallback);
    }

    /**
     * Static accessors for the listener and callback classes.
     */
    public static void submitPassword(PasswordNewActivity activity) {
        activity.submitPassword();
    }

    public static void clearTip(PasswordNewActivity activity) {
        activity.clearBottomTip();
    }

    public static void openSuccessPage(PasswordNewActivity activity) {
        activity.openSuccessPage();
    }

    private void openSuccessPage() {
        // finish removes the form, so going back from the success page does not return to it.
        startActivity(new Intent(this, PasswordResetSuccessActivity.class));
        finish();
    }
}
