/*
 * Reacts to a reply from the password verification screen by starting the countdown on that
 * screen's fetch-code button.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.forgetpassword.PasswordVerificationActivity;

public class ForgetPasswordNextCallback implements ApiResponseCallback<JSONDeserializable> {
    final PasswordVerificationActivity activity;

    public ForgetPasswordNextCallback(PasswordVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // This runs for every reply, successful or not, because the response is not inspected
        // here.
        PasswordVerificationActivity.getFetchCodeButton(activity).startCountdown();
    }
}
