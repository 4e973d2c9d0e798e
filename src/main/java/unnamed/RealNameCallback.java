/*
 * Decides where a recharge or withdrawal tap leads once the user profile arrives. The fragment's
 * isRecharge flag picks the flow. In either flow, a blank real name sends the user to real-name
 * authentication instead of the payment screen.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.AccountNewPageFragment;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

public class RealNameCallback implements ApiResponseCallback<UserProfile> {
  final AccountNewPageFragment fragment;

  public RealNameCallback(AccountNewPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(APIResponse<UserProfile> response) {
    // The loading dialog is hidden before navigating. The code expects the response to carry a non-null
    // profile.
    AccountNewPageFragment.dismissLoading(fragment);

    if (AccountNewPageFragment.isRecharge(fragment)) {
      // 充值
      if (StringUtils.isBlank(response.getData().getRealName())) {
        Intent intent = new Intent(fragment.getActivity(), RealNameAuthenticationActivity.class);

        // Request code 100 marks authentication begun from recharge, while the withdrawal branch
        // uses 101, so a returning result can be told apart by flow.
        fragment.startActivityForResult(intent, 100);
      } else {
        Intent intent = new Intent(fragment.getActivity(), RechargeActivity.class);
        // A plain start: the recharge screen returns no result to this fragment.
        fragment.startActivity(intent);
      }
    } else {
      // 取现
      if (StringUtils.isBlank(response.getData().getRealName())) {
        Intent intent = new Intent(fragment.getActivity(), RealNameAuthenticationActivity.class);
        
        fragment.startActivityForResult(intent, 101);
      } else {
        Intent intent = new Intent(fragment.getActivity(), WithdrawActivity.class);
        // As with recharge, the withdrawal screen is started without expecting a result.
        fragment.startActivity(intent);
      }
    }
  }
}
