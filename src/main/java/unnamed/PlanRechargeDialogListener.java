/*
 * Handles the low-balance confirmation raised by InvestAmountSubmitter. It records a recharge
 * click event and sends the user either to real-name authentication or to recharge, using the
 * submitter's activity to start the screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

class PlanRechargeDialogListener implements DialogInterface.OnClickListener {

    /**
     * The submit action.
     */
    final InvestAmountSubmitter submitAction;
    
    /**
     * Create a new listener with {@code action}.
     * 
     * @param action the submit action
     */
    PlanRechargeDialogListener(InvestAmountSubmitter action) {
        this.submitAction = action;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value of which is never checked, so any button wired to this listener takes this
        // path.
        EventsUtils.onClickEvent(EventsUtils.EventClicks.PAYMENT_RECHARGE);
        // A user with no real name on the profile must authenticate first; otherwise the recharge
        // screen opens directly.
        if (StringUtils.isEmpty(UserProfileUtils.getInstance().getUserProfile().getRealName())) {
            final Intent intent = new Intent(submitAction.activity, RealNameAuthenticationActivity.class);
            submitAction.activity.startActivity(intent);
        } else {
            final Intent intent = new Intent(submitAction.activity, RechargeActivity.class);
            submitAction.activity.startActivity(intent);
        }
        dialog.dismiss();
    }

}
