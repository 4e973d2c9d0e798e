/*
 * Shows the user's cash balance on the recharge screen once it arrives, formatted as an amount.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.ui.account.payment.RechargeActivity;

public class RechargeBalanceCallback implements ApiResponseCallback<CashBalanceContent> {
    final RechargeActivity activity;
    public RechargeBalanceCallback(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        // A null reply or missing data leaves the balance view untouched, so the view becomes
        // visible only when a value is present.
        if (response != null && response.getData() != null) {
            RechargeActivity.getBalanceView(activity).setVisibility(View.VISIBLE);
            RechargeActivity.getBalanceView(activity).setText(FormatUtils.formatAmount(response.getData().getCashBalance()));
        }
    }
}
