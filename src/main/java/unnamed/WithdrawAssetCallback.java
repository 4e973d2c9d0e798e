/*
 * Fills in the withdraw screen's balance from an asset profile reply. It shows a tip when part of
 * the available cash cannot be withdrawn, and then starts loading the bound card.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AssetProfile;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

public class WithdrawAssetCallback implements ApiResponseCallback<AssetProfile> {
    final WithdrawActivity activity;
    public WithdrawAssetCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<AssetProfile> response) {
        AssetProfile.UserAsset userAsset = response.getData().getUserAsset();
        if (userAsset != null) {
            WithdrawActivity.setBalance(activity, userAsset.getAvailableWithdrawCash());
        }
        // Without a user asset, the stored balance is left as it was, and that value is still
        // displayed.
        WithdrawActivity.getBalanceView(activity).setText(FormatUtils.formatAmount(WithdrawActivity.getBalance(activity)));

        WithdrawActivity.getBalanceView(activity).setVisibility(View.VISIBLE);
        // For example, 500 available with 300 withdrawable shows the tip; equal values do not.
        if (userAsset != null && userAsset.getAvailableCash() > userAsset.getAvailableWithdrawCash()) {
            WithdrawActivity.getBalanceTipsView(activity).setVisibility(View.VISIBLE);
        }
        WithdrawActivity.loadBoundCard(activity);
    }
}
