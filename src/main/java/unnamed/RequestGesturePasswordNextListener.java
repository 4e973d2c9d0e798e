/*
 * Starts the gesture-change step when the bound view is clicked. It delegates entirely to the
 * activity's static startChangeGesture helper and keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.safe.RequestChangeGesturePasswordActivity;

public class RequestGesturePasswordNextListener implements View.OnClickListener {
    final RequestChangeGesturePasswordActivity activity;

    public RequestGesturePasswordNextListener(RequestChangeGesturePasswordActivity requestChangeGesturePasswordActivity) {
        this.activity = requestChangeGesturePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        RequestChangeGesturePasswordActivity.startChangeGesture(this.activity);
    }
}
