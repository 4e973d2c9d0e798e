/*
 * Forwards the cash-balance data for DispersiveLoansFragment_NewAPI straight to loadSummary;
 * nothing is checked here.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;

public class CashBalanceCallback implements ApiResponseCallback<CashBalanceContent> {
    final DispersiveLoansFragment_NewAPI fragment;

    public CashBalanceCallback(DispersiveLoansFragment_NewAPI fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        DispersiveLoansFragment_NewAPI.loadSummary(this.fragment, response.getData());
    }
}
