/*
 * When clicked, opens the forgotten-password screen from the login activity. The screen is
 * launched for a result with request code 0, so its outcome returns to the login activity's result
 * handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.forgetpassword.AccountForgetPasswordActivity;

public class ForgetPasswordClickListener implements View.OnClickListener {
  final AccountLoginActivity activity;

  public ForgetPasswordClickListener(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, AccountForgetPasswordActivity.class);
    activity.startActivityForResult(intent, 0);
  }
}
