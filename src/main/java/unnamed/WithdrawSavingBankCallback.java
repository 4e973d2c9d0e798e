/*
 * Sets up the withdraw screen from the saved bank card reply. With no data or an empty bank name,
 * it shows the branch entry and the new-card layout with a no-card tip. Otherwise it fills in the
 * bank, masked number, province, city and branch views and shows the bound-card layout and icon.
 * It then either asks for branch info or offers a branch change, depending on whether a branch was
 * saved.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.SavingBank;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

import solmero.com.R;

public class WithdrawSavingBankCallback implements ApiResponseCallback<SavingBank> {
    final WithdrawActivity activity;
    public WithdrawSavingBankCallback(WithdrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<SavingBank> response) {
        this.activity.hideLoadingDialog(true);
        SavingBank data = response.getData();
        // An empty bank name counts as no saved card, and the method returns before any bound-card
        // view is touched.
        if (data == null || StringUtils.isEmpty(data.getBankName())) {
            WithdrawActivity.showBranchInfo(activity);
            WithdrawActivity.getNewCardLayout(activity).setVisibility(View.VISIBLE);
            WithdrawActivity.getBankCardTipView(activity).setText(R.string.withdraw_tipsNoBankCard);
            return;
        }
        WithdrawActivity.getBankNameView(activity).setText(data.getBankName());
        WithdrawActivity.getBoundBankNameView(activity).setText(data.getBankName());
        WithdrawActivity.getBoundCardNumberView(activity).setText(WithdrawActivity.maskCardNumber(activity, data.getBankMaskedNum()));
        WithdrawActivity.getProvinceView(activity).setText(data.getBankProvince());
        WithdrawActivity.getCityView(activity).setText(data.getBankCity());
        WithdrawActivity.getBranchNameEdit(activity).setText(data.getBankBranch());
        WithdrawActivity.getBoundBranchView(activity).setText(data.getBankBranch());
        WithdrawActivity.getBoundCardLayout(activity).setVisibility(View.VISIBLE);
        WithdrawActivity.findProvinceIndex(activity);

        int iconRes = BankIconResolver.getBankIcon(data.getBankName());
        if (iconRes != 0) {
            WithdrawActivity.getIconView(activity).setVisibility(View.VISIBLE);
            WithdrawActivity.getIconView(activity).setImageResource(iconRes);
        } else {
            WithdrawActivity.getIconView(activity).setVisibility(View.GONE);
        }

        // A card saved without a branch is still shown as bound, but the branch entry opens with
        // an error asking for the card info.
        if (StringUtils.isEmpty(data.getBankBranch())) {
            WithdrawActivity.showBranchInfo(activity);
            WithdrawActivity.showError(activity, R.string.nativeWithdraw_pleaseAddBankCardInfo);
        } else {
            WithdrawActivity.getChangeBranchView(activity).setVisibility(View.VISIBLE);
        }

    }
}
