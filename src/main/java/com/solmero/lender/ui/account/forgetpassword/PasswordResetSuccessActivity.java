/*
 * Last step of password recovery: a page confirming the reset, with a login button. The up button
 * in the action bar is hidden, so the page is left through the button, whose listener calls the
 * static close method, which finishes the activity.
 */
package com.solmero.lender.ui.account.forgetpassword;

import android.app.ActionBar;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

import unnamed.PasswordResetDoneClickListener;

/**
 * Forget password complete
 */
public class PasswordResetSuccessActivity extends BaseFragmentActivity {
    @Res(R.id.btn_login)
    private Button login;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        Typeface typeface = DRApplication.getInstance().loadCustomFont();
        login.setTypeface(typeface);
        // Hide return key
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Without the up arrow the action bar gives no way back into the finished reset steps.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        setTitle(getString(R.string.resetPassword));
        initListeners();
    }

    private void initListeners() {
        login.setOnClickListener(new PasswordResetDoneClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset_success;
    }

    /**
     * Entry point for the login button's listener, which can't reach the private closePage.
     */
    public static void close(PasswordResetSuccessActivity activity) {
        activity.closePage();
    }

    private void closePage() {
        finish();
    }
}
