package unnamed;

import com.solmero.lender.ui.luckymoney.LuckyCandyFragment;

/**
 * Takes the piggy-bank amount into the lucky-money home and, once it is saved, opens the New-Year
 * plan to invest it.
 */
public class CandyFragmentEventListener implements CandyEventListener {
    final LuckyCandyFragment fragment;

    public CandyFragmentEventListener(LuckyCandyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckFinished(boolean saved) {
        // Only a saved amount opens the plan; a plain dismissal changes nothing.
        if (saved) {
            fragment.openLuckyMoneyPlanDetails();
        }
    }

    /**
     * Tapping the pot or closing the dialog saves nothing, so there is nothing to do.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void setCandyId(long amount) {
        // The amount is stored before the dialog is dismissed, so it is already set when
        // onCheckFinished opens the plan.
        fragment.investMoney = amount;
    }
}
