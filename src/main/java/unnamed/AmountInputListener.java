/*
 * Checks an investment amount typed into an InvestDialog against the user's cash balance.
 * onConfirm reads the text as a whole number. If it is larger than the balance, a confirm dialog
 * offers a recharge through RechargeClickListener. Otherwise the amount is stored on the fragment
 * and buyLoan is called with a null trade key.
 */
package unnamed;

import android.widget.EditText;

import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;

import solmero.com.R;

public class AmountInputListener implements InvestConfirmListener {
    final DispersiveLoansFragment_NewAPI fragment;
    final CashBalanceContent content;

    public AmountInputListener(DispersiveLoansFragment_NewAPI fragment, CashBalanceContent content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void onConfirm(InvestDialog dialog, EditText editText) {
        int amount;
        try {
            // Integer.valueOf rejects empty text, decimals such as "10.5" and values beyond int
            // range; any such failure shows a toast and leaves the dialog open.
            amount = Integer.valueOf(editText.getText().toString());
        } catch (Exception ex) {
            ToastUtils.showFormattedToast(fragment.getActivity(), R.string.inputAmountError);
            return;
        }

        // Only a strictly larger amount is refused: with a balance of 500, typing 600 leads to the
        // recharge prompt, while 500 goes on to buyLoan.
        if (amount > this.content.getCashBalance()) {
            DispersiveLoansFragment_NewAPI.getBaseActivity(fragment).showConfirm(fragment.getString(R.string.creditIsRunningLow),
                    fragment.getString(R.string.immediatelyRecharge),
                    new RechargeClickListener(this));
            dialog.dismiss();
        } else {
            dialog.dismiss();
            // setAmount runs before buyLoan so the purchase reads this amount from the fragment.
            DispersiveLoansFragment_NewAPI.setAmount(fragment, amount);
            DispersiveLoansFragment_NewAPI.setActivityLoading(fragment, false);
            DispersiveLoansFragment_NewAPI.buyLoan(fragment, null);
        }
    }
}
