/*
 * Calls invokeLoginSuccess on the login activity when the response succeeds; an unsuccessful
 * response is dropped without any visible change.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountLoginActivity;

public class ThirdPartyJsonCallback implements ApiResponseCallback<JSONDeserializable> {
  final AccountLoginActivity activity;

  public ThirdPartyJsonCallback(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<JSONDeserializable> response) {
    if (response.isSuccess()) {
      AccountLoginActivity.invokeLoginSuccess(activity);
    }
  }
}
