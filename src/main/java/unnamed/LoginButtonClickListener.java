/*
 * On click, starts password login on the login activity; the keyboard's Done action calls the same
 * entry point.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.AccountLoginActivity;

public class LoginButtonClickListener implements View.OnClickListener {
  final AccountLoginActivity activity;

  public LoginButtonClickListener(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AccountLoginActivity.invokePasswordLogin(activity);
  }
}
