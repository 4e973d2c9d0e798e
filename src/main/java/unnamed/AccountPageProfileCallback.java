/*
 * Fills the account page fragment from an account-profile response. It reveals the content area
 * first, then stores the profile on the fragment and writes six figures into its text views: three
 * as returned and three through formatAmount. Last, it sets the refresh header's time. A network
 * response stamps and persists the current time, while a cached response reads back the persisted
 * time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccountProfile;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;
import com.solmero.lender.ui.account.AccountNewPageFragment;

public class AccountPageProfileCallback implements ApiResponseCallback<AccountProfile> {
  final AccountNewPageFragment fragment;

  public AccountPageProfileCallback(AccountNewPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(APIResponse<AccountProfile> response) {
    // Runs before the null check, so the content area becomes visible even when no data arrived.
    AccountNewPageFragment.setContentVisible(fragment, true);

    // A null response and a response with null data both stop here, so the details layout is not
    // made visible and no text is changed.
    if (response == null || response.getData() == null) {
      return;
    }

    AccountNewPageFragment.setProfile(fragment, response.getData());
    AccountNewPageFragment.getLayoutDetails(fragment).setVisibility(View.VISIBLE);

    // Today's earnings, total assets and virtual principal are shown exactly as the profile
    // returns them; the three amounts below go through formatAmount.
    AccountNewPageFragment.getTxtTodayEarnings(fragment).setText(
        AccountNewPageFragment.getProfile(fragment).getTodayEarnings());
    AccountNewPageFragment.getTxtTotalAssets(fragment).setText(
        AccountNewPageFragment.getProfile(fragment).getTotalAssets());
    AccountNewPageFragment.getTxtVirtualAssets(fragment).setText(
        AccountNewPageFragment.getProfile(fragment).getVirtualPrincipal());

    AccountNewPageFragment.getTxtBalance(fragment).setText(
        AccountNewDetailsActivity.formatAmount(AccountNewPageFragment.getProfile(fragment)
            .getAvailableCash()));
    AccountNewPageFragment.getTxtPrincipal(fragment).setText(
        AccountNewDetailsActivity.formatAmount(AccountNewPageFragment.getProfile(fragment)
            .getOutstandingPrincipal()));
    AccountNewPageFragment.getTxtFrozenFunds(fragment).setText(
        AccountNewDetailsActivity.formatAmount(AccountNewPageFragment.getProfile(fragment)
            .getLockedAmount()));

    // Only a network response ends the pull-to-refresh animation and records a new refresh time; a
    // cached response leaves the stored time untouched.
    if (!response.isFromCache()) {
      // 非缓存
      AccountNewPageFragment.getRefreshLayout(fragment).finishRefresh();

      long currentTime = System.currentTimeMillis();

      // commit() writes synchronously on this thread, and the value it stores is what the cached
      // branch reads back on a later load.
      fragment.getActivity()
          .getSharedPreferences(AccountNewPageFragment.class.getName(), Context.MODE_PRIVATE)
          .edit().putLong("refreshTime", currentTime).commit();

      AccountNewPageFragment.getRefreshLayout(fragment).setRefreshTime(currentTime);
    } else {
      long currentTime = System.currentTimeMillis();
      // The current time is the default, so before any network load has been stored the header
      // shows the present moment.
      long refreshTime = fragment.getActivity()
          .getSharedPreferences(AccountNewPageFragment.class.getName(), Context.MODE_PRIVATE)
          .getLong("refreshTime", currentTime);
      AccountNewPageFragment.getRefreshLayout(fragment).setRefreshTime(refreshTime);
    }
  }
}
