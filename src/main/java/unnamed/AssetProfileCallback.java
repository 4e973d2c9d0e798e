/*
 * Fills the asset-details activity from an asset-profile response. It hides the loading dialog,
 * writes total assets as returned, and writes eight amounts through formatAmount. These cover
 * outstanding principal with its plan and loan split, locked funds with their plan, loan and
 * withdrawal split, and available cash. The root layout becomes visible only after every field is
 * written.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccountAssetProfile;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;

import solmero.com.R;

public class AssetProfileCallback implements ApiResponseCallback<AccountAssetProfile> {
  final AccountNewDetailsActivity activity;

  public AssetProfileCallback(AccountNewDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<AccountAssetProfile> response) {
    activity.hideLoadingDialog(true);
    // Precondition: the data and both of its nested detail objects, principal and locked amounts,
    // are present, since each is dereferenced directly below.
    AccountAssetProfile profile = response.getData();
    AccountNewDetailsActivity.getTxtTotalAssetsAmount(activity).setText(profile.getTotalAssets());
    AccountNewDetailsActivity.getTxtPrincipalAmount(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getOutstandingPrincipal()));
    AccountNewDetailsActivity.getTxtPlansPrincipal(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getPrincipalDetails().getPlanPrincipal()));
    AccountNewDetailsActivity.getTxtLoansPrincipal(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getPrincipalDetails().getLoanPrincipal()));
    AccountNewDetailsActivity.getTxtFrozenAmount(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmount()));
    AccountNewDetailsActivity.getTxtPlansFrozen(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmountDetails()
            .getPlanLockedAmount()));
    AccountNewDetailsActivity.getTxtLoansFrozen(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmountDetails()
            .getLoanLockedAmount()));
    AccountNewDetailsActivity.getTxtWithdrawFrozen(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getLockedAmountDetails()
            .getWithdrawLockedAmount()));
    AccountNewDetailsActivity.getTxtBalanceAmount(activity).setText(
        AccountNewDetailsActivity.formatAmount(profile.getAvailableCash()));

    // Revealing the root last keeps partially filled views from being shown.
    activity.findViewById(R.id.layoutRoot).setVisibility(View.VISIBLE);
  }
}
