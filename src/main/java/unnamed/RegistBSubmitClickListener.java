/*
 * Requests a new verification code when clicked. It calls resendVerifyCode directly if no captcha
 * is needed, and otherwise shows the captcha dialog first.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBSubmitClickListener implements View.OnClickListener {
    final RegistActivityB activity;

    public RegistBSubmitClickListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onClick(View view) {
        if (!RegistActivityB.needsCaptcha(this.activity)) {
            this.activity.resendVerifyCode();
        } else {
            RegistActivityB.showCaptchaDialog(this.activity);
        }
        // The bottom tip is cleared on both paths.
        RegistActivityB.clearBottomTip(this.activity);
    }
}
