/*
 * Fills the principal detail activity from a principal-profile response. It hides the loading
 * indicator, writes total principal as returned, and sets plan and loan principal through
 * formatAmount as row descriptions. It then makes the root layout visible.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PrincipalProfile;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;
import com.solmero.lender.ui.account.AccountPrincipalDetailActivity;

public class PrincipalProfileCallback implements ApiResponseCallback<PrincipalProfile> {
  final AccountPrincipalDetailActivity activity;

  public PrincipalProfileCallback(AccountPrincipalDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<PrincipalProfile> response) {
    activity.hideLoading();
    // Precondition: the response carries data, which is dereferenced with no null branch.
    PrincipalProfile profile = response.getData();
    AccountPrincipalDetailActivity.getTxtPrincipalAmount(activity).setText(profile.getTotalPrincipal());
    AccountPrincipalDetailActivity.getLayoutPlansPrincipal(activity).setDescription(
        AccountNewDetailsActivity.formatAmount(profile.getPlanPrincipal()));
    AccountPrincipalDetailActivity.getLayoutLoansPrincipal(activity).setDescription(
        AccountNewDetailsActivity.formatAmount(profile.getLoanPrincipal()));

    // Made visible only after the three values are in place.
    AccountPrincipalDetailActivity.getLayoutRoot(activity).setVisibility(View.VISIBLE);

  }
}
