/*
 * Clears the tip text on the protection list screen whenever the watched view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.settings.protection.ProtectionListActivity;

public class ProtectionClearTouchListener implements View.OnTouchListener {
    public ProtectionClearTouchListener(ProtectionListActivity activity) {
        this.activity = activity;
    }

    final ProtectionListActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ProtectionListActivity.getTipView(activity).setText("");
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the tip is cleared.
        return false;
    }
}
