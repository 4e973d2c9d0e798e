/*
 * Receives the result of the trade password keypad on the withdraw screen. Cancelling closes the
 * loading dialog. An entered password submits the withdrawal with the bank, branch, province and
 * city that the screen holds.
 */
package unnamed;

import com.solmero.lender.ui.account.payment.WithdrawActivity;

public class WithdrawInputListener implements TradeKeyListener {
    final WithdrawActivity activity;
    public WithdrawInputListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
        activity.hideLoadingDialog(true);
    }

    @Override
    public void onPasswordEntered(String publicKeyPassword) {
        WithdrawActivity.submitWithdraw(activity,
                WithdrawActivity.getBankName(activity),
                WithdrawActivity.getBranchName(activity),
                WithdrawActivity.getProvince(activity),
                WithdrawActivity.getCity(activity), publicKeyPassword);
    }
}
