/*
 * Checks a booking amount typed for one plan, then reports a problem, offers a recharge or joins
 * the waiting list. The checks run in order: empty text, parse failure, below the plan minimum,
 * above the cash balance. Only the first failing check acts. On success the plan and amount are
 * stored on PlansFragment, then joinWaitingList is called with a null trade key.
 */
package unnamed;

import android.widget.EditText;

import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.Plans;
import com.solmero.lender.ui.browse.PlansFragment;

import solmero.com.R;

public class PlanAmountConfirmListener implements InvestConfirmListener {
    final PlansFragment fragment;
    final Plans.Plan plan;
    final CashBalanceContent cashBalance;

    public PlanAmountConfirmListener(PlansFragment plansFragment, Plans.Plan plan, CashBalanceContent cashBalance) {
        this.fragment = plansFragment;
        this.plan = plan;
        this.cashBalance = cashBalance;
    }

    @Override
    public void onConfirm(InvestDialog dialog, EditText editText) {
        String inputContent = editText.getText().toString();
        // One trailing dot is dropped, so "100." parses as 100, while "100.." keeps one dot and
        // fails to parse.
        if (inputContent.endsWith(".")) {
            inputContent = inputContent.substring(0, inputContent.length() - 1);
        }

        // Checked after the trim, so a lone "." counts as empty rather than as a parse error.
        if (StringUtils.isEmpty(inputContent)) {
            ToastUtils.showFormattedToast(fragment.getActivity(), R.string.investAmountNotEmpty);
        } else {
            double price;
            try {
                // Decimals are accepted here, so "1500.5" becomes 1500.5.
                price = Double.valueOf(inputContent);
            } catch (Exception ex) {
                ToastUtils.showFormattedToast(fragment.getActivity(), R.string.inputAmountError);
                return;
            }

            // The dialog stays open after this message so the amount can be corrected.
            if (price < this.plan.getMinWaitingListItemAmount()) {
                PlansFragment.getBaseActivity(fragment).showMessage(fragment.getString(R.string.bookingAmountAtLeast,
                        FormatUtils.formatAmountWan(this.plan.getMinWaitingListItemAmount())));
                return;
            }

            // Only a price strictly above the balance prompts a recharge;
            // PlanRechargeClickListener reaches the fragment through this object.
            if (price > this.cashBalance.getCashBalance()) {
                PlansFragment.getOwnerActivity(fragment).showConfirm(fragment.getResources().getString(R.string.creditIsRunningLow),
                        fragment.getResources().getString(R.string.immediatelyRecharge),
                        new PlanRechargeClickListener(this));
                dialog.dismiss();
            } else {
                dialog.dismiss();
                // The loading dialog shows first, then the plan and amount are stored for
                // joinWaitingList to use.
                PlansFragment.setActivityLoading(fragment, false);
                PlansFragment.setPlan(fragment, this.plan);
                PlansFragment.setAmount(fragment, price);
                PlansFragment.joinWaitingList(fragment, null);
            }
        }
    }
}
