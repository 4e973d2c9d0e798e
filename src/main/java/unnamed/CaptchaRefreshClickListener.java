/*
 * Click listener that reloads the forgotten-password activity's captcha image from the captcha
 * URL.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.AccountForgetPasswordActivity;

/**
 * Reloads the forgotten-password captcha image when it is tapped.
 */
public class CaptchaRefreshClickListener implements View.OnClickListener {
    final AccountForgetPasswordActivity activity;

    public CaptchaRefreshClickListener(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts a new load from CaptchaUrls, so the user gets a new captcha to type.
        AccountForgetPasswordActivity.getCaptchaImage(activity).setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
    }
}
