/*
 * Reacts to the trade key prompt. An entered key is sent back to the activity's submit step, and a
 * cancel hides the loading dialog.
 */
package unnamed;

import com.solmero.lender.ui.loan.LoanDetailsActivity;

public class LoanDetailsLoadCallback implements TradeKeyListener {
    final LoanDetailsActivity activity;

    public LoanDetailsLoadCallback(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String tradePassword) {
        // This retries the same submit that InvestConfirmHandler first called with a null key, now
        // with a key.
        LoanDetailsActivity.submitTradePassword(activity, tradePassword);
    }

    @Override
    public void onCancelled() {
        activity.hideLoadingDialog(true);
    }
}
