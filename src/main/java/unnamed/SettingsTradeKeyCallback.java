/*
 * Sets the description of the fragment's trade key item from the reply's "hasTradeKey" flag.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import solmero.com.R;

public class SettingsTradeKeyCallback implements ApiResponseCallback<JSONDeserializable> {
    public SettingsTradeKeyCallback(SettingsPageFragment fragment) {
        this.fragment = fragment;
    }

    final SettingsPageFragment fragment;

    @Override
    public void onResponse(APIResponse<JSONDeserializable> action_result) {
        // optBoolean with a false default treats a missing or unreadable field as no trade key, so
        // the item then shows the no-trade-key text.
        if (action_result.getContent().optBoolean("hasTradeKey", false)) {
            SettingsPageFragment.getTradeKeyItem(fragment).setDescription(R.string.xmlSettingGeneralAP_hasTradeKey);
        } else {
            SettingsPageFragment.getTradeKeyItem(fragment).setDescription(R.string.xmlSettingGeneralAP_noTradeKey);
        }
    }
}
