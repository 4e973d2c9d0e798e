package unnamed;

import com.solmero.lender.ui.loan.PlanDetailsActivity;

/**
 * Bridges the trade password entry to the reservation; cancelling only hides the loading dialog
 * shown before joining.
 */
public class PlanDetailsActionListener implements TradeKeyListener {

    /**
     * The hosting plan details activity.
     */
    final PlanDetailsActivity activity;
    
    /**
     * Initiating a new listener with {@code activity}.
     * 
     * @param activity the hosting plan details activity
     */
    public PlanDetailsActionListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCancelled() {
        activity.hideLoadingDialog(true);
    }

    @Override
    public void onPasswordEntered(String password) {
        // The entered password is passed straight to the reservation request.
        PlanDetailsActivity.doSubmitReservation(activity, password);
    }
}
