/*
 * Refreshes the bind-bank screen from a bank-info response after closing its loading dialog. When
 * the card id is not blank, the id, bank name and holder name are stored on the activity in that
 * order. Only then is refreshBankInfo called, so the refresh sees all three new values.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetBankInfoRequestContent;
import com.solmero.lender.ui.settings.SettingBindBankActivity;

public class BankInfoLoadCallback implements ApiResponseCallback<GetBankInfoRequestContent> {
    public BankInfoLoadCallback(final SettingBindBankActivity activity) {
        this.activity = activity;
    }

    final SettingBindBankActivity activity;

    @Override
    public void onResponse(final APIResponse<GetBankInfoRequestContent> response) {
        activity.hideLoadingDialog(true);
        GetBankInfoRequestContent content = response.getData();
        if (!StringUtils.isBlank(content.getCardId())) { // 有银行卡信息更新
            SettingBindBankActivity.setCardId(activity, content.getCardId());
            SettingBindBankActivity.setBankName(activity, content.getBankName());
            SettingBindBankActivity.setHolderName(activity, content.getHolderName());
            SettingBindBankActivity.refreshBankInfo(activity);
        }
    }

}
