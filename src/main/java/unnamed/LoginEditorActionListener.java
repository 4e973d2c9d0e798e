/*
 * Lets the keyboard's Done action start password login, the same call the login button makes.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solmero.lender.ui.account.AccountLoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
  final AccountLoginActivity activity;

  public LoginEditorActionListener(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returning true marks Done as consumed; any other action id returns false so the default
    // editor handling still runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      AccountLoginActivity.invokePasswordLogin(activity);
      return true;
    }

    return false;
  }
}
