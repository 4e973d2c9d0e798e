/*
 * Clears RegistActivityB's bottom tip on every touch of the view this listener is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBKeyboardTouchListener implements View.OnTouchListener {
    final RegistActivityB activity;

    public RegistBKeyboardTouchListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        RegistActivityB.clearBottomTip(this.activity);
        // The event is not consumed, so default touch behaviour continues after the tip is
        // cleared.
        return false;
    }
}
