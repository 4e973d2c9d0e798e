/*
 * Posted task that clears the role activity's click lock, so taps are accepted again.
 */
package unnamed;

import com.solmero.lender.ui.luckymoney.RoleChooseActivity;

public class RoleChooseResetTask implements Runnable {
    final RoleChooseActivity activity;

    public RoleChooseResetTask(RoleChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RoleChooseActivity.setClickLocked(activity, false);
    }
}
