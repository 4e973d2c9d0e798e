/*
 * Starts Weibo authorization from the login activity. It builds a WeiboAuth and an
 * ActivityResultHandler, stores both on the activity, and clears the phone number. It then
 * authorizes with a callback whose listener passes the social credentials back through
 * WeiboLoginResultListener. The click is tracked after the attempt whether or not authorization
 * throws.
 */
package unnamed;

import android.view.View;

import com.sina.weibo.sdk.auth.ActivityResultHandler;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.ui.account.AccountLoginActivity;

import solmero.com.R;

public class WeiboLoginClickListener implements View.OnClickListener {
  final AccountLoginActivity activity;

  public WeiboLoginClickListener(AccountLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AccountLoginActivity.setLoginHelper(activity, new WeiboAuth(activity, "YOUR_WEIBO_APP_KEY",
        "https://api.weibo.com/oauth2/default.html",
        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
    AccountLoginActivity.setResultHandler(activity, new ActivityResultHandler(activity,
        AccountLoginActivity.getLoginHelper(activity)));
    // The cleared phone number later makes LoginProfileCallback register the session as a
    // third-party login.
    AccountLoginActivity.setPhoneNumber(activity, null);

    WeiboLoginCallback callback = new WeiboLoginCallback();
    callback.setListener(new WeiboLoginResultListener(this));

    // Any exception from authorize is caught and shown as a toast, so a failing click does not end
    // the screen.
    try {
      AccountLoginActivity.getResultHandler(activity).authorize(callback);
    } catch (Exception e) {
      // The toast uses the application context, so it does not hold on to the login activity.
      ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.accountLoginActivity_weiboNotResponse));
    }

    EventsUtils.trackClick(EventClicks.WEIBO_LOGIN);
  }
}
