/*
 * Handles the reply to sending a password-reset code from AccountForgetPasswordActivity: on
 * success it opens PasswordVerificationActivity for the same account and closes the current page.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.forgetpassword.AccountForgetPasswordActivity;
import com.solmero.lender.ui.account.forgetpassword.PasswordVerificationActivity;

/**
 * Once the reset code has been sent, moves on to the verification page for that account.
 */
public class ResetSubmitCallback implements ApiResponseCallback<JSONDeserializable> {
    final AccountForgetPasswordActivity activity;
    /**
     * The phone or email the user typed, kept so the next page knows which account to verify.
     */
    final String account;

    public ResetSubmitCallback(AccountForgetPasswordActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // Runs before the success check, so the loading dialog closes whether the send worked or
        // not.
        activity.hideLoadingDialog(true);
        if (response.isSuccess()) {
            Intent intent = new Intent(activity, PasswordVerificationActivity.class);
            // The account always goes under the key "email", even when it is a phone number.
            intent.putExtra("email", account);
            activity.startActivity(intent);
            // Finishing removes the forgot-password page, so pressing back on the verification
            // page skips it.
            activity.finish();
        }
    }
}
