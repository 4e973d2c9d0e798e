/*
 * Handles the start button on the last introduction page. It records that the intro has been seen,
 * then sends the user either to gesture unlock or to login, depending on the login state. Finally
 * it closes the introduction activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.SynchronizedCookieStore;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;
import com.solmero.lender.ui.main.IntroductionActivity;
import com.solmero.lender.ui.main.IntroductionActivity.IntroductionFragment;

 public class IntroStartClickListener implements View.OnClickListener {
     final IntroductionFragment fragment;

     public IntroStartClickListener(IntroductionFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
         // WelcomeNavigateTask reads this same preference and only shows the intro again while it
         // is blank.
         RequestUtils.putStringPreference("initialStatus", "loadIntroPageOnce", "yes");
         if(DRApplication.getInstance().getServiceManager().isLoggedIn()){
             // 去手势页面
             RequestUtils.startActivityWithSource(IntroductionActivity.getInstance(), UnlockGesturePasswordActivity.class);
         }else{// 没有登录
             // Stored cookies are cleared before the login screen opens, so it starts without an
             // earlier session.
             SynchronizedCookieStore.getInstance().clear();
             Intent intentToLogin = new Intent(IntroductionActivity.getInstance(), AccountLoginActivity.class);
             intentToLogin.putExtra("jumpToLuckyMoney", true);
             IntroductionActivity.getInstance().startActivity(intentToLogin);
         }
         // This runs after either branch, so the user cannot go back to the intro.
         IntroductionActivity.getInstance().finish();
     }
 }
