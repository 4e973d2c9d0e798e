/*
 * Clears the login activity's tip text whenever the password field is touched, the same reset the
 * login input applies.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.ui.account.AccountLoginActivity;

public class PasswordInputTouchListener implements View.OnTouchListener {
  final AccountLoginActivity activity;

  public PasswordInputTouchListener(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // 清除提示
    AccountLoginActivity.getTipView(activity).setText("");
    // Not consuming the event lets the password field keep its normal focus and cursor behaviour.
    return false;
  }
}
