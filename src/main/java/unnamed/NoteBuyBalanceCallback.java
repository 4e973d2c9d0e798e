/*
 * Receives the cash balance that SaleFooterHolder fetches for a buy tap. It hides the loading
 * indicator, then opens the buy dialog with that balance.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;

class NoteBuyBalanceCallback implements
        ApiResponseCallback<CashBalanceContent> {

    final SaleFooterHolder holder;

    NoteBuyBalanceCallback(SaleFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        holder.activity.hideLoading();
        holder.showActionDialog(response.getData());
    }
}
