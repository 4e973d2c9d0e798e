package unnamed;

import android.widget.EditText;

import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans.SecuritizedLoan;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;

import solmero.com.R;

/**
 * Confirms buying a whole trade at its sale price; a price above the available balance only shows
 * a message and keeps the dialog open.
 */
public class SecuritizedSellConfirmListener implements InvestConfirmListener {
    final SecuritizedLoansFragment fragment;
    final SecuritizedLoan trade;
    final CashBalanceContent cashBalance;

    public SecuritizedSellConfirmListener(SecuritizedLoansFragment fragment, SecuritizedLoan trade,
            CashBalanceContent cashBalance) {
        this.fragment = fragment;
        this.trade = trade;
        this.cashBalance = cashBalance;
    }

    @Override
    public void onConfirm(InvestDialog dialog, EditText investAmount) {
        // Only a price strictly above the balance is refused. A price equal to the balance goes
        // through.
        if (trade.getSalePrice() > cashBalance.getCashBalance()) {
            ToastUtils.showFormattedToast(fragment.getActivity(), R.string.creditIsRunningLow);
            return;
        }
        // The dialog closes before the buy request, and only on this path.
        dialog.dismiss();
        SecuritizedLoansFragment.buyTrade(fragment, trade.getTradeId(), trade.getSalePrice());
    }
}
