/*
 * On a successful response, calls invokeLoginSuccess on the login activity. A failed response is
 * ignored here and changes nothing on screen.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountLoginActivity;

public class LoginJsonCallback implements ApiResponseCallback<JSONDeserializable> {
  final AccountLoginActivity activity;

  public LoginJsonCallback(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<JSONDeserializable> response) {
    if (response.isSuccess()) {
      AccountLoginActivity.invokeLoginSuccess(activity);
    }
  }
}
