/*
 * Turns a bank-info response into the personal center's bank-card row. The loading indicator is
 * hidden first. The row is then marked unbound when the data or its masked card number is null.
 * Otherwise it is marked bound and the data is handed to setBankInfo.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetBankInfoRequestContent;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

import solmero.com.R;

public class BankInfoCallback implements ApiResponseCallback<GetBankInfoRequestContent> {
    public BankInfoCallback(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    final PersonalCenterActivity activity;

    @Override
    public void onResponse(final APIResponse<GetBankInfoRequestContent> response) {
        activity.hideLoading();
        // 判断返回的信息中返回空字段，则认为是没有绑定银行卡
        if (response.getData() == null || response.getData().getBankMaskedNum() == null) {
            // Both missing data and a null masked number count as unbound, so neither reaches
            // setBankInfo.
            PersonalCenterActivity.getSiBankCard(activity).setDescription(R.string.settingsPage_unbinded);
        } else {
            // 进行用户个人银行卡信息展示
            PersonalCenterActivity.getSiBankCard(activity).setDescription(R.string.settingsPage_binded);
            PersonalCenterActivity.setBankInfo(activity, response.getData());
        }
    }

}
