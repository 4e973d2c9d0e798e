/*
 * Handles the submit response of the first registration step. It hides the loading dialog and
 * re-enables the next button. It then either reloads the captcha when there is no response, or
 * opens RegistActivityB with the email, the captcha code and the needCaptcha flag. The email and
 * captcha code are captured at construction, so the next screen gets exactly the submitted values.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.register.RegistActivity1;
import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistSubmitCallback implements ApiResponseCallback<JSONDeserializable> {
    final RegistActivity1 activity;
    final String captchaCode;
    final String email;

    public RegistSubmitCallback(RegistActivity1 activity1, String email, String captchaCode) {
        this.activity = activity1;
        this.email = email;
        this.captchaCode = captchaCode;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        this.activity.hideLoadingDialog(true);
        RegistActivity1.getNextButton(this.activity).setEnabled(true);
        if (response == null) {
            // A null response loads a new captcha image so the user can retry against a fresh one.
            RegistActivity1.getCaptchaImage(this.activity).setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
            return;
        }
        // The flag is saved on this activity first and then read back for the intent extra.
        RegistActivity1.setNeedCaptcha(this.activity, response.getContent().optBoolean("needCaptcha"));
        Intent intent = new Intent(this.activity, RegistActivityB.class);
        intent.putExtra("email", this.email);
        intent.putExtra("captcha_code", this.captchaCode);
        intent.putExtra("needCaptcha", RegistActivity1.isNeedCaptcha(this.activity));
        // The screen is started for result with request code 0, so its outcome comes back to this
        // activity.
        this.activity.startActivityForResult(intent, 0);
    }
}
