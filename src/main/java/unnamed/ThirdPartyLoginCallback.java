/*
 * Calls invokeLoginSuccess on the login activity when the third-party login response succeeds;
 * otherwise nothing happens here.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.ThirdPartyLoginContent;
import com.solmero.lender.ui.account.AccountLoginActivity;

public class ThirdPartyLoginCallback implements ApiResponseCallback<ThirdPartyLoginContent> {
  final AccountLoginActivity activity;

  public ThirdPartyLoginCallback(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<ThirdPartyLoginContent> response) {
    if (response.isSuccess()) {
      AccountLoginActivity.invokeLoginSuccess(activity);
    }
  }
}
