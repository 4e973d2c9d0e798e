package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.solmero.lender.ui.account.register.RegistActivityB;

/**
 * Keyboard action listener for the last field.
 */
public class RegistBEditorActionListener implements TextView.OnEditorActionListener {
    final RegistActivityB activity;

    public RegistBEditorActionListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false still lets the default action run.
        if (actionId == 6) {
            RegistActivityB.submitRegistration(this.activity);
        }
        return false;
    }
}
