/*
 * Handles the reply to the verification step of password recovery. It re-enables the screen's
 * controls and moves to the next page only when the reply succeeds.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.forgetpassword.PasswordVerificationActivity;

public class ForgetPasswordVerifyCallback implements ApiResponseCallback<JSONDeserializable> {
    final PasswordVerificationActivity activity;

    public ForgetPasswordVerifyCallback(PasswordVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // The button and loading dialog are reset before the success check, so a failed reply
        // leaves the screen ready for another try.
        PasswordVerificationActivity.getNextStepButton(activity).setEnabled(true);
        activity.hideLoadingDialog(true);

        if (response.isSuccess()) {
            PasswordVerificationActivity.openNextPage(activity);
        }
    }
}
