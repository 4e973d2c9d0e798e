/*
 * Handles the confirm dialog shown when a plan booking exceeds the cash balance. The click is
 * tracked first. A profile with an empty real name opens real-name authentication, and any other
 * opens the recharge screen. The which argument is not read, so any button takes this path, and
 * the dialog is then dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

class PlanRechargeClickListener implements DialogInterface.OnClickListener {
    final PlanAmountConfirmListener parent;

    PlanRechargeClickListener(PlanAmountConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventsUtils.trackClick(EventsUtils.EventClicks.PAYMENT_RECHARGE);
        // Real-name authentication comes first; the recharge screen opens only when the profile
        // already has a real name.
        if (StringUtils.isEmpty(UserProfileUtils.getInstance().getUserProfile().getRealName())) {
            Intent realNameIntent = new Intent(this.parent.fragment.getActivity(), RealNameAuthenticationActivity.class);
            this.parent.fragment.startActivity(realNameIntent);
        } else {
            Intent rechargeIntent = new Intent(this.parent.fragment.getActivity(), RechargeActivity.class);
            this.parent.fragment.startActivity(rechargeIntent);
        }
        dialog.dismiss();
    }
}
