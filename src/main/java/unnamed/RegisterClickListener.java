/*
 * On click, records a register event, clears the shared cookie store, and opens the first
 * registration screen for a result with request code 1002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.net.SynchronizedCookieStore;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.register.RegistActivity1;

public class RegisterClickListener implements View.OnClickListener {
  final AccountLoginActivity activity;

  public RegisterClickListener(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EventsUtils.trackClick(EventClicks.REGISTER);
    // Cookies are cleared before registration begins, so cookies held from an earlier session are
    // not carried into it.
    SynchronizedCookieStore.getInstance().clear();
    Intent intent = new Intent(activity, RegistActivity1.class);
    activity.startActivityForResult(intent, 1002);
  }
}
