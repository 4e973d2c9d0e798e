/*
 * Handles the balance reply for buying a securitized trade: it hides the fragment's loading
 * indicator and passes the trade with the loaded cash balance to the fragment's dialog.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans.SecuritizedLoan;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;

/**
 * With the balance loaded, hides the loading dialog and opens the purchase dialog for the trade.
 */
public class SecuritizedBuyBalanceCallback implements ApiResponseCallback<CashBalanceContent> {
    final SecuritizedLoansFragment fragment;
    /**
     * The trade chosen before the balance request started, kept so the dialog opens for that same
     * trade.
     */
    final SecuritizedLoan trade;

    public SecuritizedBuyBalanceCallback(SecuritizedLoansFragment fragment, SecuritizedLoan trade) {
        this.fragment = fragment;
        this.trade = trade;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        SecuritizedLoansFragment.hideActivityLoading(fragment, true);
        // response.getData() is passed on without a check, and the fragment's request code goes
        // with it.
        SecuritizedLoansFragment.showSellDialog(fragment, trade, response.getData(),
                SecuritizedLoansFragment.getRequestCode());
    }
}
