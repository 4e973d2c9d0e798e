/*
 * Sets the trade-key row's description from the raw response content. A "hasTradeKey" value of
 * true selects the has-key text. False, or a missing key, selects the no-key text, since
 * optBoolean then returns its false default.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

import solmero.com.R;

public class TradeKeyCallback implements ApiResponseCallback<JSONDeserializable> {
    public TradeKeyCallback(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    final PersonalCenterActivity activity;

    @Override
    public void onResponse(final APIResponse<JSONDeserializable> response) {
        if (response.getContent().optBoolean("hasTradeKey", false)) {
            PersonalCenterActivity.getSiTradeKey(activity).setDescription(R.string.xmlSettingGeneralAP_hasTradeKey);
        } else {
            PersonalCenterActivity.getSiTradeKey(activity).setDescription(R.string.xmlSettingGeneralAP_noTradeKey);
        }
    }

}
