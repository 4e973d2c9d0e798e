/*
 * View holder for one auto-reinvest plan row. Its text views are marked with @Res ids for the
 * AutomaticViewHolder base, and fillPlanFor writes a plan's name and formatted held principal into
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.AutoReinvestments.UserPlan;
import com.solmero.lender.ui.account.AutoReinvestmentsFragment;

import solmero.com.R;

/**
 * Row of the auto-reinvest list: the plan's name and the principal held in it.
 */
public class AutoReinvestPlanHolder extends AutomaticViewHolder {
    final AutoReinvestmentsFragment fragment;
    @Res(R.id.txtPlanName) private TextView txtPlanName;
    @Res(R.id.txtAmount) private TextView txtAmount;

    public AutoReinvestPlanHolder(AutoReinvestmentsFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    /**
     * Fills the row in place. Call it each time the holder shows a different plan, so the old text
     * is overwritten.
     */
    public static void fillPlanFor(AutoReinvestPlanHolder holder, UserPlan plan) {
        holder.txtPlanName.setText(plan.getPlanName());
        holder.txtAmount.setText(FormatUtils.formatAmount(plan.getHoldPrincipal()));
    }
}
