package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.account.forgetpassword.AccountForgetPasswordActivity;

/**
 * Clears the forgotten-password tip whenever the account or captcha input is touched.
 */
public class HideKeyboardTouchListener implements View.OnTouchListener {
    final AccountForgetPasswordActivity activity;

    public HideKeyboardTouchListener(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Called for every touch event, down, move and up, so one tap clears the tip several
        // times.
        AccountForgetPasswordActivity.clearTip(activity);
        // Returning false lets the touch reach the field for focus and cursor handling.
        return false;
    }
}
