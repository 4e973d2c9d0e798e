package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.PasswordVerificationActivity;

/**
 * Checks the typed verification code before going on to the new-password page.
 */
public class VerificationSubmitClickListener implements View.OnClickListener {
    final PasswordVerificationActivity activity;

    public VerificationSubmitClickListener(PasswordVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // verifyInput decides whether to move on. This listener adds no condition of its own.
        PasswordVerificationActivity.verifyInput(activity);
    }
}
