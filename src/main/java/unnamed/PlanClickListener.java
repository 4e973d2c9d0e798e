/*
 * Handles taps on the plan-details invest control. Taps are ignored until a current plan is
 * loaded. If the open amount is above zero, the tap starts an investment. Otherwise, when the
 * waiting list is enabled, it fetches the cash balance to begin a reservation.
 */
package unnamed;

import static com.solmero.lender.ui.loan.PlanDetailsActivity.getCurrentPlan;
import static com.solmero.lender.ui.loan.PlanDetailsActivity.getOpenAmount;
import static com.solmero.lender.ui.loan.PlanDetailsActivity.isWaitingListEnable;

import android.view.View;

import com.solmero.lender.ui.loan.PlanDetailsActivity;

public class PlanClickListener implements View.OnClickListener {

    final PlanDetailsActivity activity;

    public PlanClickListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (getCurrentPlan(activity) == null) {
            return;
        }
        // An open amount of zero or less falls through to the waiting-list branch. If the waiting
        // list is disabled, the tap does nothing.
        if (getOpenAmount(activity) > 0) {
            PlanDetailsActivity.doInvestInPlan(activity, activity.planDetail);
        } else if (isWaitingListEnable(activity))
            PlanDetailsActivity.doFetchCashBalance(activity,
                    getCurrentPlan(activity));
    }
}
