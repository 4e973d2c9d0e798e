/*
 * Click handler that has PasswordVerificationActivity send the verification code again for the
 * held activity. The clicked view is ignored, so the listener can sit on any button.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.PasswordVerificationActivity;

/**
 * Sends the reset verification code again.
 */
public class VerificationNextClickListener implements View.OnClickListener {
    final PasswordVerificationActivity activity;

    public VerificationNextClickListener(PasswordVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PasswordVerificationActivity.resendCode(activity);
    }
}
