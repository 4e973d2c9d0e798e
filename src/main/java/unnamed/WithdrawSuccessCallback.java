/*
 * Completes a withdrawal. It closes the loading dialog, broadcasts a balance update, opens the
 * withdraw success screen and finishes the withdraw screen so that it drops off the back stack.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.account.payment.WithdrawSuccessActivity;

public class WithdrawSuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    final WithdrawActivity activity;
    public WithdrawSuccessCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoadingDialog(true);
        LocalBroadcastHelper.sendBalanceUpdate(activity);
        activity.startActivity(new Intent(activity, WithdrawSuccessActivity.class));
        activity.finish();
    }
}
