package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.PasswordResetSuccessActivity;

/**
 * Closes the reset-success page so the user is back at the login screen.
 */
public class PasswordResetDoneClickListener implements View.OnClickListener {
    final PasswordResetSuccessActivity activity;

    public PasswordResetDoneClickListener(PasswordResetSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes this page; nothing is sent to the server and no new screen is started here.
        PasswordResetSuccessActivity.close(activity);
    }
}
