/*
 * Simulates tapping push notifications by handing a message to the click handler the app
 * registered with the push library, then starts the activity it launched and checks its class and
 * extras. A second test clears the analytics library's recorded pages and events, then checks what
 * login, the LuckyActivity home and the account page report.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;

import unnamed.Navigator;

/** X2 (open a screen from a push notification) and X3 (pages and events for analytics). */
public class PushAndAnalyticsTest extends AppTestBase {

    @Test
    public void tappedNotificationsOpenTheLoanThePlanOrTheMainScreen() {
        loginAsDemo();
        // A loanId payload opens loan details with that id and the push_sms flag set.
        Activity loan = tap("{\"loanId\":5000001}");
        assertTrue(loan instanceof LoanDetailsActivity);
        assertEquals(5000001, loan.getIntent().getLongExtra("loanId", 0));
        assertTrue(loan.getIntent().getBooleanExtra("push_sms", false));

        Activity plan = tap("{\"planId\":320401,\"planTitle\":\"Plan A\"}");
        assertTrue(plan instanceof PlanDetailsActivity);
        // A plan payload reuses the loanId extra for the plan id, and planTitle becomes the title
        // extra.
        assertEquals(320401, plan.getIntent().getLongExtra("loanId", 0));
        assertEquals("Plan A", plan.getIntent().getStringExtra("title"));

        // An empty payload falls back to the main screen.
        assertTrue(tap("") instanceof MainActivity);
    }

    @Test
    public void pagesAndEventsReachAnalytics() {
        // Clearing first means everything checked below was recorded during this test's own login
        // and navigation.
        MobclickAgent.clear();
        Activity home = loginAsDemo();
        assertTrue(MobclickAgent.getStartedPages().contains("AccountLoginActivity"));
        assertTrue(MobclickAgent.getStartedPages().contains("LuckyActivity"));
        assertTrue(MobclickAgent.getEvents().contains("EventUsers:LOGIN_SUCCESS"));

        // A tracked page reports under its @ScreenTrack route.
        Navigator.openAccount(home);
        next(home);
        assertTrue(MobclickAgent.getStartedPages().contains("AccountPageFragment"));
    }

    /** Delivers a push message with the custom payload to the handler the app registered. */
    private Activity tap(String custom) {
        // The handler starts its activity on the application, so the intent is taken from the
        // application's shadow and then started for inspection.
        PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), new UMessage(custom));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return start(intent);
    }
}
