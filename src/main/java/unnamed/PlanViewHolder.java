/*
 * Binds one Plan to a list row and routes its clicks back to PlansFragment. bind stores the plan
 * and sets the texts and button state, and onClick rereads that stored plan to pick the same
 * action the button label shows. Row and button share one listener, so tapping either does the
 * same thing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_nb.content.Plans.Plan;
import com.solmero.lender.ui.browse.PlansFragment;

import solmero.com.R;

/**
 * Row for one plan: rate, minimum and open amount. The row and its button invest while an amount is
 * open, reserve when the plan's waiting list is enabled, and do nothing otherwise.
 */
public class PlanViewHolder extends AutomaticViewHolder implements View.OnClickListener {

    /**
     * Supplies the string resources and receives the invest or reserve action.
     */
    final PlansFragment fragment;

    @Res(R.id.txtTitle) private TextView txtTitle;
    @Res(R.id.txtRate) private TextView txtRate;
    @Res(R.id.txtMinAmount) private TextView txtMinAmount;
    @Res(R.id.txtOpenAmount) private TextView txtOpenAmount;
    @Res(R.id.btnInvest) private Button btnInvest;

    /**
     * Null until bind runs; onClick checks this so a click on an unbound row does nothing.
     */
    private Plan plan;

    public PlanViewHolder(PlansFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        view.setOnClickListener(this);
        btnInvest.setOnClickListener(this);
    }

    public void bind(Plan plan) {
        this.plan = plan;
        txtTitle.setText(plan.getName());
        // A range is shown only when both limits are set, as on the plan details screen.
        if (plan.getInterestDownLimit() == 0 || plan.getInterestUpLimit() == 0) {
            txtRate.setText(FormatUtils.formatRatioPercent(plan.getIntRate()));
        } else {
            txtRate.setText(FormatUtils.formatRatioPercent(plan.getInterestDownLimit()) + "-"
                    + FormatUtils.formatRatioPercent(plan.getInterestUpLimit()));
        }
        // The minimum amount is formatted with formatAmountWan and inserted into a resource
        // string, so the row shows the label and the number together.
        txtMinAmount.setText(fragment.getString(R.string.xmlPlanDetail_minInvestAmountDetail,
                FormatUtils.formatAmountWan(plan.getMinInvestAmount())));
        txtOpenAmount.setText(FormatUtils.formatYuanWithUnit(plan.getOpenAmount()));
        // The order of checks matters: an open amount wins over the waiting list, and onClick
        // tests in the same order, so label and action agree.
        if (plan.getOpenAmount() > 0) {
            btnInvest.setEnabled(true);
            btnInvest.setText(fragment.getString(R.string.planDetail_investment));
        } else if (plan.isEnableWaitingList()) {
            btnInvest.setEnabled(true);
            btnInvest.setText(fragment.getString(R.string.immediatelyMakeAAppointment));
        } else {
            // Disabling stops button clicks, but the row itself stays clickable; onClick then
            // falls through both checks and does nothing.
            btnInvest.setEnabled(false);
            // The scheduled date is compared with System.currentTimeMillis, so it is taken as
            // epoch milliseconds; a future date shows the to-be-released text, a past or zero one
            // shows money full.
            btnInvest.setText(fragment.getString(plan.getScheduledDate() > System.currentTimeMillis()
                    ? R.string.planDetail_2BeRelease : R.string.planDetail_moneyFull));
        }
    }

    @Override
    public void onClick(View v) {
        if (plan == null) {
            return;
        }
        if (plan.getOpenAmount() > 0) {
            PlansFragment.onPlanClicked(fragment, plan);
        } else if (plan.isEnableWaitingList()) {
            // Reserving first loads the balance; the fragment continues from there.
            PlansFragment.loadPlanBalance(fragment, plan);
        }
    }
}
