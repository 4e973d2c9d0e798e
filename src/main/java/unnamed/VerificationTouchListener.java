/*
 * Touch handler that clears the tip on the verification screen at every touch event its view
 * receives, down, move and up alike.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.PasswordVerificationActivity;

/**
 * Clears the verification tip whenever the code input is touched.
 */
public class VerificationTouchListener implements View.OnTouchListener {
    final PasswordVerificationActivity activity;

    public VerificationTouchListener(PasswordVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PasswordVerificationActivity.clearTip(activity);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the tip is cleared.
        return false;
    }
}
