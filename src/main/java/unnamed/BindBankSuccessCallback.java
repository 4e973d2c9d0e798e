/*
 * Handles the reply to a card-binding submission: a success toast is shown and the activity
 * reloads bank info. The response object is not inspected, so both steps run for any response
 * delivered here.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.SettingBindBankActivity;

import solmero.com.R;

public class BindBankSuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    public BindBankSuccessCallback(final SettingBindBankActivity activity) {
        this.activity = activity;
    }

    final SettingBindBankActivity activity;

    @Override
    public void onResponse(final APIResponse<JSONDeserializable> response) {
        ToastUtils.showFormattedToast(activity.getBaseContext(), R.string.settingBindBank_addSuccess);
        // Runs after the toast is shown: the saved card is loaded and shown.
        SettingBindBankActivity.loadBankInfo(activity);
    }

}
