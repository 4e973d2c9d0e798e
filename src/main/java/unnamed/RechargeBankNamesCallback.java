/*
 * Builds the recharge screen's bank name list from the reply's data array, with an other-bank
 * entry added at the end. It then restores the bank name and card number saved in preferences and
 * refreshes the limit display.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class RechargeBankNamesCallback implements ApiResponseCallback<JSONDeserializable> {
    final RechargeActivity activity;
    public RechargeBankNamesCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoadingDialog(true);
        try {
            JSONArray data = response.getContent().getJSONArray("data");
            // The array has one extra slot. For a reply with 3 names, the array has length 4:
            // indices 0 to 2 take the names and index 3 takes the other-bank label.
            RechargeActivity.setBankNames(activity,new String[(data.length() + 1)]);
            for (int i = 0; i < RechargeActivity.getBankNames(activity).length - 1; i += 1) {
                RechargeActivity.getBankNames(activity)[i] = data.getString(i);
            }
            RechargeActivity.getBankNames(activity)[data.length()] = RechargeActivity.getOtherBankLabel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This part runs even if parsing failed, and it uses empty strings when nothing was saved.
        SharedPreferences preferences = RechargeActivity.getPreferences(activity);
        RechargeActivity.setSelectedBankName(activity, preferences.getString("bankName", ""));
        RechargeActivity.getBankNameView(activity).setText(RechargeActivity.getSelectedBankName(activity));
        RechargeActivity.getBankCardNumberInput(activity).setText(preferences.getString("bankCard", ""));
        RechargeActivity.refreshLimitDisplayFor(activity);
    }
}
