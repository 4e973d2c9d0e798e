/*
 * Clears the captcha dialog's tip text whenever the view is touched, so an error shown earlier
 * goes away once the user returns to the input.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBClearCaptchaTouchListener implements View.OnTouchListener {
    final RegistActivityB activity;

    public RegistBClearCaptchaTouchListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        RegistActivityB.getDialogTip(this.activity).setText("");
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
