/*
 * Finishes captcha verification for RegistActivityB. When a response arrives it saves the typed
 * captcha as the accepted code, enables the fetch-code button and starts its countdown, and closes
 * the loading and captcha dialogs. It then updates needCaptcha from the response content.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBCaptchaVerifyCallback implements ApiResponseCallback {
    final RegistActivityB activity;
    final DialogInterface dialogInterface;

    public RegistBCaptchaVerifyCallback(RegistActivityB registActivityB, DialogInterface dialogInterface) {
        this.activity = registActivityB;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onResponse(APIResponse response) {
        // A null response only hides the loading dialog; the captcha dialog stays open so the user
        // can try again.
        if (response == null) {
            this.activity.hideLoadingDialog(true);
            return;
        }
        // This reads back the input that the dialog's positive-button handler stored on the
        // activity.
        RegistActivityB.setCaptchaCode(this.activity, RegistActivityB.getCaptchaInput(this.activity));
        RegistActivityB.getFetchCodeButton(this.activity).setEnabled(true);
        RegistActivityB.getFetchCodeButton(this.activity).startCountdown();
        this.activity.hideLoadingDialog(true);
        this.dialogInterface.dismiss();
        // Reads getContent() without a null check; the response itself is non-null here.
        RegistActivityB.setNeedCaptcha(this.activity, response.getContent().optBoolean("needCaptcha"));
    }
}
