/*
 * After a send-code request, hides the loading dialog. When a response exists, it also starts the
 * fetch-code button countdown and records whether the server now requires a captcha.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBSendCodeCallback implements ApiResponseCallback<JSONDeserializable> {
    final RegistActivityB activity;

    public RegistBSendCodeCallback(RegistActivityB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        this.activity.hideLoadingDialog(true);
        if (response == null) {
            return;
        }
        RegistActivityB.getFetchCodeButton(this.activity).startCountdown();
        // optBoolean yields false when the needCaptcha key is absent.
        RegistActivityB.setNeedCaptcha(this.activity, response.getContent().optBoolean("needCaptcha"));
    }
}
