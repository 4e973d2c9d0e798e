package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccountAssetProfile;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;

import luckymoney.dianrong.com.R;

/**
 * Fills the account details screen from the asset profile. It hides the loading dialog before
 * touching any views.
 */
public class AssetProfileCallback implements ResponseCallback2<AccountAssetProfile> {
  final AccountNewDetailsActivity activity;

  public AssetProfileCallback(AccountNewDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<AccountAssetProfile> response) {
    activity.hideLoadingDialog(true);
    // Expects a non-null profile that also carries principal details and locked-amount details.
    AccountAssetProfile profile = response.getData();
    // Total assets is shown exactly as returned. Every other figure on this screen goes through
    // formatAmount.
    AccountNewDetailsActivity.getTotalAssetsAmount(activity).setText(profile.getTotalAssets());
    AccountNewDetailsActivity.getPrincipalAmount(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getOutstandingPrincipal()));
    AccountNewDetailsActivity.getPlansPrincipal(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getPrincipalDetails().getPlanPrincipal()));
    AccountNewDetailsActivity.getLoansPrincipal(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getPrincipalDetails().getLoanPrincipal()));
    AccountNewDetailsActivity.getFrozenAmount(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmount()));
    AccountNewDetailsActivity.getPlansFrozen(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmountDetails()
            .getPlanLockedAmount()));
    AccountNewDetailsActivity.getLoansFrozen(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmountDetails()
            .getLoanLockedAmount()));
    AccountNewDetailsActivity.getWithdrawFrozen(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmountDetails()
            .getWithdrawLockedAmount()));
    AccountNewDetailsActivity.getBalanceAmount(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getAvailableCash()));

    // The root layout is shown only after every value is set, so partial values never appear.
    activity.findViewById(R.id.layoutRoot).setVisibility(View.VISIBLE);
  }
}
