/*
 * Loads the withdraw screen's bank name list from the reply's data array and falls back to a local
 * list on any failure. It then loads the city list.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

import org.json.JSONArray;

public class WithdrawBankListCallback implements ApiResponseCallback<JSONDeserializable> {
    final WithdrawActivity activity;
    public WithdrawBankListCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        try {
            JSONArray data = response.getContent().getJSONArray("data");
            WithdrawActivity.setBankNames(activity, new String[data.length()]);
            for (int i = 0; i < WithdrawActivity.getBankNames(activity).length; i += 1) {
                WithdrawActivity.getBankNames(activity)[i] = data.getString(i);
            }
        } catch (Exception e) {
            WithdrawActivity.setBankNames(activity, WithdrawActivity.getLocalBankNames());
            e.printStackTrace();
        }
        WithdrawActivity.loadCityList(activity);
    }
}
