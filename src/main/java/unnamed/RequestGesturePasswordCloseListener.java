/*
 * Finishes the change-gesture-password request screen when the bound view is clicked and does no
 * other work.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.safe.RequestChangeGesturePasswordActivity;

public class RequestGesturePasswordCloseListener implements View.OnClickListener {
    final RequestChangeGesturePasswordActivity activity;

    public RequestGesturePasswordCloseListener(RequestChangeGesturePasswordActivity requestChangeGesturePasswordActivity) {
        this.activity = requestChangeGesturePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
