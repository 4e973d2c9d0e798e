/*
 * Handles the response to a password reset. On success it shows a confirmation toast and closes
 * the reset screen. On failure it does nothing here, so the screen stays open.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountResetPasswordActivity;

import solmero.com.R;

public class ResetPasswordCallback implements ApiResponseCallback<JSONDeserializable> {
  final AccountResetPasswordActivity activity;

  public ResetPasswordCallback(AccountResetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<JSONDeserializable> response) {
    if (response.isSuccess()) {
      ToastUtils.showFormattedToast(activity, R.string.accountResetPassword_setPasswordSuccess);

      activity.finish();
    }
  }
}
