/*
 * When tapped, reloads the captcha image in the dialog by setting it to the captcha URL again,
 * with false as the second argument of setImageUrl.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBCaptchaRefreshListener implements View.OnClickListener {
    final RegistActivityB activity;

    public RegistBCaptchaRefreshListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onClick(View view) {
        RegistActivityB.getDialogCaptchaImage(this.activity).setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
    }
}
