/*
 * Reads an account id from the reply's data object, stores it as the screen's recharge token and
 * then submits the recharge.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

import org.json.JSONException;

public class RechargeAccountIdCallback implements ApiResponseCallback<JSONDeserializable> {
    final RechargeActivity activity;
    public RechargeAccountIdCallback(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        try {
            // The token is set before submitRechargeFor runs. If either JSON key is missing, the
            // submit is skipped and a card-info failure message is shown.
            RechargeActivity.setRechargeToken(activity, response.getContent().getJSONObject("data").getString("accountId"));
            RechargeActivity.submitRechargeFor(activity);
        } catch (JSONException e) {
            activity.showMessage((CharSequence)activity.getString(R.string.nativeCharge_rechargeFailureCheckCardInfo));
        }
    }
}
