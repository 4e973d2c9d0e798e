/*
 * Wraps the opening of the city view's context menu on the withdraw screen in a Runnable, so it
 * can be passed to code that takes one.
 */
package unnamed;

import com.solmero.lender.ui.account.payment.WithdrawActivity;

public class WithdrawContextMenuRunnable implements Runnable {
    final WithdrawActivity activity;
    public WithdrawContextMenuRunnable(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WithdrawActivity.getCityView(activity).showContextMenu();
    }
}
