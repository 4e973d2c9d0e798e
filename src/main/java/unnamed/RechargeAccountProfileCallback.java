/*
 * Takes the accountId inside the reply's data object as the recharge token and then submits the
 * recharge on that screen.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

import org.json.JSONException;

public class RechargeAccountProfileCallback implements ApiResponseCallback<JSONDeserializable> {
    final RechargeActivity activity;
    public RechargeAccountProfileCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        try {
            // The token is stored before the submit call. A missing data object or accountId key
            // skips the submit and shows an account-profile failure toast instead.
            RechargeActivity.setRechargeToken(this.activity, response.getContent().getJSONObject("data").getString("accountId"));
            RechargeActivity.submitRechargeFor(this.activity);
        } catch (JSONException e) {
            ToastUtils.showFormattedToast(activity, R.string.nativeCharge_getAccountProfileFailure, new Object[0]);
            e.printStackTrace();
        }
    }
}
