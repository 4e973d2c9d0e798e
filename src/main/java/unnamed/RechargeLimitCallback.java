/*
 * Stores the bank amount limits from the reply on the recharge screen and then refreshes its limit
 * display, so the limits shown match the ones stored.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;
import com.solmero.lender.ui.account.payment.RechargeActivity;

public class RechargeLimitCallback implements ApiResponseCallback<BankAmountLimit> {
    final RechargeActivity activity;
    public RechargeLimitCallback(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<BankAmountLimit> response) {
        RechargeActivity.setAmountLimits(activity, response.getData());
        RechargeActivity.refreshLimitDisplayFor(activity);
    }
}
