package solmero.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solmero.lender.ui.account.AccountLoginActivity;

import org.junit.Test;

/**
 * The start command (see README): runs the app from its launcher against the backend stand-in, walks
 * through the introduction and the login to the lucky-money home, and prints what each screen shows.
 */
public class ShowScreen extends AppTestBase {

    @Test
    public void show() {
        Activity welcome = launch();
        print(welcome);
        // The splash moves on only once 1500 ms of idle time have passed; StartTest sees nothing
        // started at 1400 ms.
        idleFor(1500);
        Activity intro = next(welcome);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        // The last page holds the try-now button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idleFor(100);
        print(intro);
        View tryNow = null;
        // Only touchable views are searched. If none has the id, tryNow stays null and the click
        // below throws NullPointerException.
        for (View v : intro.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.try_now) tryNow = v;
        }
        tryNow.performClick();
        AccountLoginActivity login = (AccountLoginActivity) next(intro);
        print(login);
        typeLogin(login, "13800138000", "demo1234");
        // Login starts the home screen only after the backend answers, so next() must wait for
        // that start.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = next(login);
        idleFor(500);
        print(home);
    }

    private static void print(Activity activity) {
        // Drains pending main-looper work so the texts read below are the ones on screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("=== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ") ===");
        for (String line : texts(activity.getWindow().getDecorView()).split("\n")) {
            if (!line.trim().isEmpty()) System.out.println("  " + line);
        }
    }
}
