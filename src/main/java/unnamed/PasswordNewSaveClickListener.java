/*
 * Click listener for the save button that leaves all checking and sending to
 * PasswordNewActivity.submitPassword.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.PasswordNewActivity;

/**
 * Checks the new password and submits the reset.
 */
public class PasswordNewSaveClickListener implements View.OnClickListener {
    final PasswordNewActivity activity;

    public PasswordNewSaveClickListener(PasswordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not used.
        PasswordNewActivity.submitPassword(activity);
    }
}
