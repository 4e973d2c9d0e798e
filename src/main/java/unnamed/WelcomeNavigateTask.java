/*
 * Chooses the first screen after the welcome screen. While the intro flag is blank it opens the
 * introduction. Otherwise a logged-in user goes to gesture unlock, and a logged-out user has
 * cookies cleared and goes to login. It closes the welcome activity on every path.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.SynchronizedCookieStore;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;
import com.solmero.lender.ui.main.IntroductionActivity;
import com.solmero.lender.ui.main.WelcomeActivity;

public class WelcomeNavigateTask implements Runnable {
    final WelcomeActivity activity;

    public WelcomeNavigateTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //判断是否是第一次打开应用程序
        String loadIntroPageOnce = RequestUtils.getStringPreference("initialStatus", "loadIntroPageOnce");
        // IntroStartClickListener writes this flag when the intro is left, so a blank value means
        // the intro was never finished.
        if (RequestUtils.isBlank(loadIntroPageOnce)) {
            Intent intent = new Intent(activity, IntroductionActivity.class);
            activity.startActivity(intent);
        }else{
            // This branch does the same as IntroStartClickListener, but starts from this activity
            // instead.
            if(DRApplication.getInstance().getServiceManager().isLoggedIn()){
                // 去手势页面
                RequestUtils.startActivityWithSource(activity, UnlockGesturePasswordActivity.class);
            }else{// 没有登录
                SynchronizedCookieStore.getInstance().clear();
                Intent intentToLogin = new Intent(activity, AccountLoginActivity.class);
                intentToLogin.putExtra("jumpToLuckyMoney", true);
                activity.startActivity(intentToLogin);
            }
        }
        // This runs on every path, so the welcome screen is never left behind on the back stack.
        activity.finish();
    }
}
