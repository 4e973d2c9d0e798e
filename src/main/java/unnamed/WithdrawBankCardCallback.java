/*
 * Switches the withdraw screen to its bound-card layout after a new card has been accepted. It
 * uses the bank name, masked number and location captured when the callback was built, and then
 * opens the withdraw dialog with the same values.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

import solmero.com.R;

public class WithdrawBankCardCallback implements ApiResponseCallback<JSONDeserializable> {
    final WithdrawActivity activity;
    /**
     * The reply body is not read, so these captured values are the only source of the card details
     * shown.
     */
    final String bankName;
    final String maskedCardNum;
    final String province;
    final String city;
    final String branch;
    public WithdrawBankCardCallback(WithdrawActivity activity, String bankName, String maskedCardNum,
                                    String province,String city, String branch) {
        this.activity = activity;
        this.bankName = bankName;
        this.maskedCardNum = maskedCardNum;
        this.province = province;
        this.city = city;
        this.branch = branch;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        WithdrawActivity.getNewCardLayout(activity).setVisibility(View.GONE);
        WithdrawActivity.getBankCardTipView(activity).setText(R.string.withdraw_tipsBankCard);
        WithdrawActivity.getBoundCardLayout(activity).setVisibility(View.VISIBLE);
        WithdrawActivity.getBoundBankNameView(activity).setText(this.bankName);
        WithdrawActivity.getBoundCardNumberView(activity).setText(maskedCardNum);

        int iconRes = BankIconResolver.getBankIcon(this.bankName);
        // A resource id of 0 hides the icon view instead of keeping an image set earlier.
        if (iconRes != 0) {
            WithdrawActivity.getIconView(activity).setVisibility(View.VISIBLE);
            WithdrawActivity.getIconView(activity).setImageResource(iconRes);
        } else {
            WithdrawActivity.getIconView(activity).setVisibility(View.GONE);
        }

        // The dialog opens last, after the bound-card views already show the new card.
        WithdrawActivity.showWithdrawDialog(activity, this.bankName, this.maskedCardNum, this.province, this.city, this.branch);
    }
}
