/*
 * Follows the app from process start to login. The welcome screen waits a fixed time and then
 * routes either to the three-page introduction or to login. The last introduction page stores a
 * preference flag and opens login with jumpToLuckyMoney set. A separate check covers what the
 * process sets up before any screen: the push click handler, the cache path and a logged-out
 * session. findShown searches the view tree for a view with the given id that is actually on
 * screen, so the test taps the visible button rather than one on a hidden page.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.main.IntroductionActivity;
import com.solmero.lender.ui.main.WelcomeActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;

/** A1, A2 and X1: the process start, the splash routing and the introduction pages. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheIntroductionWhoseButtonStoresTheFlagAndOpensLogin() {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // Idling 1500 ms lets the welcome screen's delay run out before the next activity is read.
        idleFor(1500);
        Activity intro = next(welcome);
        assertTrue(intro instanceof IntroductionActivity);
        assertTrue(welcome.isFinishing());

        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, the only one checked for the start button.
        pager.setCurrentItem(2);
        idleFor(100);
        View tryNow = findShown(intro.getWindow().getDecorView(), R.id.try_now);
        assertNotNull("the last page shows the start button", tryNow);
        tryNow.performClick();

        // This is the flag that laterStartRoutesALoggedOutUserToLogin sets in advance to skip the
        // introduction.
        assertEquals("yes", RequestUtils.getStringPreference("initialStatus", "loadIntroPageOnce"));
        Intent login = shadowOf(intro).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("jumpToLuckyMoney", false));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterStartRoutesALoggedOutUserToLogin() {
        RequestUtils.putStringPreference("initialStatus", "loadIntroPageOnce", "yes");
        Activity welcome = launch();
        // No activity at 1400 ms but login at 1500 ms places the welcome delay after 1400 ms and
        // no later than 1500 ms.
        idleFor(1400);
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
        idleFor(100);
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("jumpToLuckyMoney", false));
    }

    @Test
    public void processStartSetsUpPushCachePathAndSession() {
        assertEquals("unnamed.PushClickHandler", PushAgent.getInstance(app()).getNotificationClickHandler().getClass().getName());
        assertNotNull(DRApplication.cachePath);
        // A fresh process starts logged out, which is why the welcome screen routes to login.
        assertTrue(!app().getServiceManager().isLoggedIn());
    }

    /**
     * Checks the view itself first, then its children in order depth-first, and returns the first
     * match that is shown, or null when none is.
     */
    private static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
