/*
 * Sets up the recharge screen from a bound bank card reply. When the reply carries a card record,
 * the screen switches to the bound-card layout and hides the real-name line. The details are
 * stored on the screen, and the bank name, card number and icon are filled in from that stored
 * copy before the limit display is refreshed. Otherwise the screen falls back to its bank info
 * entry.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.BankAccountDetails;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

public class RechargeBankCardCallback implements ApiResponseCallback<BankAccountDetails> {
    final RechargeActivity activity;
    public RechargeBankCardCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<BankAccountDetails> response) {
        // All three levels are checked, so a reply with an outer data object but no card record
        // also takes the bank info path.
        if (response != null && response.getData() != null && response.getData().getData() != null) {
            RechargeActivity.getInputLabelView(this.activity).setText(activity.getString(R.string.nativeCharge_currentBankCard));
            activity.hideLoadingDialog(true);
            RechargeActivity.getBoundCardLayout(activity).setVisibility(View.VISIBLE);
            RechargeActivity.getRealNameView(activity).setVisibility(View.GONE);
            RechargeActivity.setBankAccountDetails(activity, response.getData());
            RechargeActivity.getBoundCardBankNameView(activity).setText(activity.getString(R.string.nativeCharge_bankCardTailNumber,
                    RechargeActivity.getBankAccountDetails(activity).getData().getCardBankNm()));
            RechargeActivity.getBoundCardNumberView(activity).setText(RechargeActivity.getBankAccountDetails(activity).getData().getCardNum());

            int iconRes = BankIconResolver.getBankIcon(RechargeActivity.getBankAccountDetails(activity).getData().getCardBankNm());
            // A resource id of 0 hides the icon view, so no image from an earlier call stays
            // visible.
            if (iconRes != 0) {
                RechargeActivity.getIconView(activity).setVisibility(View.VISIBLE);
                RechargeActivity.getIconView(activity).setImageResource(iconRes);
            } else {
                RechargeActivity.getIconView(activity).setVisibility(View.GONE);
            }

            RechargeActivity.refreshLimitDisplayFor(activity);
        } else {
            RechargeActivity.showBankInfoFor(activity);
        }
    }
}
