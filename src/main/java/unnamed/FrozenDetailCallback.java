/*
 * Fills the locked-funds detail activity from a locked-amounts response. It hides the loading
 * dialog, writes the total locked amount as returned, and sets the plan, loan and withdrawal
 * portions through formatAmount as row descriptions. Only then does it reveal the root layout.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.LockedAmounts;
import com.solmero.lender.ui.account.AccountFrozenDetailActivity;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;

import solmero.com.R;

public class FrozenDetailCallback implements ApiResponseCallback<LockedAmounts> {
  final AccountFrozenDetailActivity activity;

  public FrozenDetailCallback(AccountFrozenDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<LockedAmounts> response) {
    activity.hideLoadingDialog(true);
    // Precondition: the response carries data, since its fields are read directly with no null
    // branch.
    LockedAmounts amounts = response.getData();
    AccountFrozenDetailActivity.getTxtFrozenAmount(activity).setText(amounts.getLockedAmount());
    AccountFrozenDetailActivity.getLayoutPlansFrozen(activity).setDescription(AccountNewDetailsActivity.formatAmount(amounts.getLockedPlanAmount()));
    AccountFrozenDetailActivity.getLayoutLoansFrozen(activity).setDescription(AccountNewDetailsActivity.formatAmount(amounts.getLockedLoanAmount()));
    AccountFrozenDetailActivity.getLayoutWithdrawFrozen(activity).setDescription(AccountNewDetailsActivity.formatAmount(amounts.getLockedWithdrawAmount()));

    // The root is shown only after all four values are set.
    activity.findViewById(R.id.layoutRoot).setVisibility(View.VISIBLE);
  }
}
