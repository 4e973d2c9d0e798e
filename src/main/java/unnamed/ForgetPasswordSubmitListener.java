/*
 * Click handler for the forgotten-password submit button. It reads and trims both inputs and shows
 * a tip for the first blank one. Only when both are filled does it call submitReset with them.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.AccountForgetPasswordActivity;

import solmero.com.R;

/**
 * Checks the account and captcha inputs, then asks for a password-reset verification code.
 */
public class ForgetPasswordSubmitListener implements View.OnClickListener {
    final AccountForgetPasswordActivity activity;

    public ForgetPasswordSubmitListener(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed values are what submitReset receives.
        String account = AccountForgetPasswordActivity.getAccountEdit(activity).getText().toString().trim();
        String captcha = AccountForgetPasswordActivity.getCaptchaEdit(activity).getText().toString().trim();
        // Account is checked before captcha, so when both are empty only the account tip shows.
        if (StringUtils.isBlank(account)) {
            AccountForgetPasswordActivity.showTip(activity, R.string.accountLogin_pleaseInputAccountOrPhone);
        } else if (StringUtils.isBlank(captcha)) {
            AccountForgetPasswordActivity.showTip(activity, R.string.regist_enterImageCaptchas);
        } else {
            AccountForgetPasswordActivity.submitReset(activity, account, captcha);
        }
    }
}
