/*
 * One screen serves both setting a first login password and changing an existing one, chosen by
 * the isLandingPwdSet extra. initPage hides the old password row when no password is set and hands
 * the submit button to PasswordSubmitClickListener. The static getters expose the three inputs and
 * the mode to other classes, and changePassword and setLandingPassword start the two requests.
 * changePassword sends the new password and its confirmation in a PasswordSetRequest, while
 * setLandingPassword sends the old and new passwords in a PasswordChangeRequest.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.widget.MyEditText;

import solmero.com.R;

import unnamed.PasswordChangeRequest;
import unnamed.PasswordResetSuccessCallback;
import unnamed.PasswordSetRequest;
import unnamed.PasswordSetSuccessCallback;
import unnamed.PasswordSubmitClickListener;

/**
 * 用户进行密码设置的Activity,更改登录密码Activity也是同一个类
 */
public class SettingPasswordActivity extends BaseFragmentActivity {

    // 输入新密码的控件
    private MyEditText newPasswordInput = null;

    // 输入原密码的控件
    private MyEditText oldPasswordInput = null;

    // 输入确认密码的控件
    private MyEditText confirmPasswordInput = null;

    // 该用户是否设置登陆密码
    private boolean landingPwdSet = false;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        this.newPasswordInput = (MyEditText) this.findViewById(R.id.edit_new_password);
        this.oldPasswordInput = (MyEditText) this.findViewById(R.id.edit_old_password);
        this.confirmPasswordInput = (MyEditText) this.findViewById(R.id.edit_confirm_password);

        Intent intent = getIntent();
        // Defaults to false, the set-first-password mode, when the extra is missing.
        landingPwdSet = intent.getBooleanExtra("isLandingPwdSet", false);

        // With no existing password, the old password row and its divider are hidden, but
        // oldPasswordInput is still looked up.
        if (!landingPwdSet) {
            View topLine = findViewById(R.id.top_line);
            LinearLayout btnOldPassword = (LinearLayout) findViewById(R.id.btn_old_password);
            btnOldPassword.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
        }

        // 注册点击完成按钮的监听
        Button okButton = (Button) this.findViewById(R.id.next_btn);
        Typeface customFont = DRApplication.getInstance().loadCustomFont();
        okButton.setTypeface(customFont);
        okButton.setOnClickListener(new PasswordSubmitClickListener(this));
        this.getActionBar().setTitle(R.string.settingPassword_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_password_activity;
    }


    /**
     * Returns true without inflating a menu, so no items appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Sends a PasswordSetRequest with the new password and its confirmation; reached through
     * changePassword.
     */
    private void submitChangePassword(String password, String confirm) {
        PasswordSetSuccessCallback callback = new PasswordSetSuccessCallback(this);
        request(new PasswordSetRequest(password, confirm), callback);
    }

    /**
     * Sends a PasswordChangeRequest with the old and new passwords; reached through
     * setLandingPassword.
     */
    private void submitLandingPassword(String oldPassword, String newPassword) {
        PasswordResetSuccessCallback callback = new PasswordResetSuccessCallback(this);
        request(new PasswordChangeRequest(oldPassword, newPassword), callback);
    }

    public static MyEditText getOldPasswordInput(SettingPasswordActivity settingPasswordActivity) {
        return settingPasswordActivity.oldPasswordInput;
    }

    public static void setLandingPassword(SettingPasswordActivity settingPasswordActivity,
                                          String oldPassword, String newPassword) {
        settingPasswordActivity.submitLandingPassword(oldPassword, newPassword);
    }

    public static MyEditText getNewPasswordInput(SettingPasswordActivity settingPasswordActivity) {
        return settingPasswordActivity.newPasswordInput;
    }

    /**
     * firmPassword is the confirmation, passed as the second PasswordSetRequest argument.
     */
    public static void changePassword(SettingPasswordActivity settingPasswordActivity, String newPassword, String firmPassword) {
        settingPasswordActivity.submitChangePassword(newPassword, firmPassword);
    }

    public static MyEditText getConfirmPasswordInput(SettingPasswordActivity settingPasswordActivity) {
        return settingPasswordActivity.confirmPasswordInput;
    }

    /**
     * Reports the mode read from isLandingPwdSet in initPage.
     */
    public static boolean hasLandingPassword(SettingPasswordActivity activity) {
        return activity.landingPwdSet;
    }
}
