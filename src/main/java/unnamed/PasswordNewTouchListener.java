/*
 * Touch listener for the password input that clears the tip through PasswordNewActivity.clearTip.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.PasswordNewActivity;

/**
 * Clears the new-password tip whenever the password input is touched.
 */
public class PasswordNewTouchListener implements View.OnTouchListener {
    final PasswordNewActivity activity;

    public PasswordNewTouchListener(PasswordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PasswordNewActivity.clearTip(activity);
        // Returning false leaves the touch unconsumed, so the input still takes focus and opens
        // the keyboard as usual.
        return false;
    }
}
