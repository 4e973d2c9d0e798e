/*
 * Completes login once the user profile arrives. It stores the profile on the login activity,
 * registers the session with ServiceContext, broadcasts the login locally, and sets the account
 * safety tip flag. It then sets the login result code, optionally opens the lucky-money screen,
 * and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.ServiceContext.LoginType;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;

public class LoginProfileCallback implements ApiResponseCallback<UserProfile> {
  final AccountLoginActivity activity;

  public LoginProfileCallback(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<UserProfile> response) {
    activity.hideLoadingDialog(true);

    AccountLoginActivity.setUserProfile(activity, response.getData());

    ServiceContext
        .getInstance()
        .onLogin(
            TextUtils.isEmpty(AccountLoginActivity.getPhoneNumber(activity)) ? LoginType.ThirdPartyLoggedIn
                : LoginType.NormalLoggedIn, AccountLoginActivity.getPhoneNumber(activity),
            AccountLoginActivity.getUserProfile(activity));

    LocalBroadcastHelper.sendLoginBroadcast(activity);

    RequestUtils.setAccountSafeTip(activity, true);

    // The result is set before finish so the caller receives RESULT_LOGIN.
    activity.setResult(AccountLoginActivity.RESULT_LOGIN);

    // The lucky-money screen is started before finish, so it opens as the login screen closes.
    if (AccountLoginActivity.getJumpToLuckyMoney(activity)) {
      Intent intent = new Intent(activity, LuckyActivity.class);
      activity.startActivity(intent);
    }

    activity.finish();
  }
}
