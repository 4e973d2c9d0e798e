/*
 * Checks the amount typed into the invest dialog and decides what follows. An empty or non-integer
 * entry gets a toast and the dialog stays open. An amount above the cash balance closes the dialog
 * and offers a recharge. Any other amount is stored on the activity and submitted as a buy.
 */
package unnamed;

import android.widget.EditText;

import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.ui.loan.LoanDetailsActivity;

import solmero.com.R;

public class InvestConfirmHandler implements InvestConfirmListener {
    public InvestConfirmHandler(LoanDetailsActivity activity, CashBalanceContent cashBalance) {
        this.activity = activity;
        this.cashBalance = cashBalance;
    }

    final LoanDetailsActivity activity;
    final CashBalanceContent cashBalance;

    @Override
    public void onConfirm(InvestDialog dialog, EditText investEditText) {
        // The raw text is checked, so a single space counts as non-empty and fails at the parse
        // step below.
        if (StringUtils.isEmpty(investEditText.getText().toString())) {
            ToastUtils.showFormattedToast(activity, R.string.investAmountNotEmpty);
            return;
        }

        int investAmount;
        try {
            // Integer.valueOf rejects decimals such as "12.5" and values past the int range such
            // as "3000000000", which sends both to the error toast.
            investAmount = Integer.valueOf(investEditText.getText().toString());
        } catch (Exception e) {
            // investAmount输入不是数字
            ToastUtils.showFormattedToast(activity, R.string.inputAmountError);
            return;
        }

        // The comparison is strict, so an amount equal to the balance goes through. With a balance
        // of 500, an entry of 600 gets the recharge prompt and 500 proceeds.
        if (investAmount > cashBalance.getCashBalance()) {
            activity.showConfirm(activity.getString(R.string.creditIsRunningLow),
                    activity.getString(R.string.immediatelyRecharge), new RechargeDialogListener(this));
            dialog.dismiss();
            return;
        }

        // The amount must be stored before submitTradePassword is called, and the loading dialog
        // stays up until a later callback hides it.
        dialog.dismiss();
        LoanDetailsActivity.setInvestAmount(activity, investAmount);
        activity.showLoadingDialog(false);
        // The first buy goes without a trade key; the key is asked for when the server wants it.
        LoanDetailsActivity.submitTradePassword(activity, null);
    }


}
