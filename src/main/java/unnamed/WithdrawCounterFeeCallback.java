/*
 * Stores the withdraw counter fee from the reply, then updates the fee display and the all-in
 * button and loads the withdraw limit.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.CounterFeeContent;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

public class WithdrawCounterFeeCallback implements ApiResponseCallback<CounterFeeContent> {
    final WithdrawActivity activity;
    public WithdrawCounterFeeCallback(WithdrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<CounterFeeContent> response) {
        CounterFeeContent data = response.getData();
        // Without data, the stored fee is kept, but the three follow-up calls still run in the
        // same order.
        if (data != null) {
            WithdrawActivity.setCounterFee(activity, data.getData());
        }
        WithdrawActivity.updateCounterFee(activity);
        WithdrawActivity.updateAllInButton(activity);
        WithdrawActivity.loadWithdrawLimit(activity);
    }
}
