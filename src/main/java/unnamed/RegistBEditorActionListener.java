/*
 * Submits the registration form when the keyboard's Done action fires in the bound text field.
 * This is the same step the next-click listener triggers.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBEditorActionListener implements TextView.OnEditorActionListener {
    final RegistActivityB activity;

    public RegistBEditorActionListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false still lets the default action run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Other editor actions are ignored here.
            RegistActivityB.submitRegistration(this.activity);
        }
        return false;
    }
}
