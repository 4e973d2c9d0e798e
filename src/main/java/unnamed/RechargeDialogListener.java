/*
 * Handles a press on the recharge prompt. It logs the click, opens real-name authentication if the
 * user profile has no real name and the recharge screen otherwise, and then closes the prompt.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

class RechargeDialogListener implements DialogInterface.OnClickListener {
    final InvestConfirmHandler handler;

    RechargeDialogListener(InvestConfirmHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click is logged before the profile is checked, so it is counted on both paths. The
        // which argument is not read.
        EventsUtils.logClick(EventClicks.PAYMENT_RECHARGE);
        // An empty real name means the user has to finish authentication before recharging.
        if (StringUtils.isEmpty(UserProfileUtils.getInstance().getUserProfile().getRealName())) {
            Intent intent = new Intent(handler.activity, RealNameAuthenticationActivity.class);
            handler.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(handler.activity, RechargeActivity.class);
            handler.activity.startActivity(intent);
        }
        dialog.dismiss();

    }
}
