/*
 * Checks account login against the stub server behind the test base. The demo login must land on
 * the lucky-money home with the service context marked logged in. The login screen must refuse a
 * blank account, a blank password and a wrong password without starting any screen.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** B1: log in with account and password. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginLandsOnTheLuckyMoneyHome() {
        Activity home = loginAsDemo();
        assertTrue(home instanceof LuckyActivity);
        assertTrue(ServiceContext.getInstance().isLoggedIn());
    }

    @Test
    public void blankFieldsAndAWrongPasswordAreRefused() {
        AccountLoginActivity login = openLogin();
        typeLogin(login, "", "demo1234");
        // Each refusal is read from the latest toast, so each check relies on the typeLogin just
        // before it having shown a new one.
        assertEquals(login.getString(R.string.accountLogin_pleaseInputAccountOrPhone), ShadowToast.getTextOfLatestToast());
        typeLogin(login, "13800138000", "");
        assertEquals(login.getString(R.string.accountLogin_pleaseInputPassword), ShadowToast.getTextOfLatestToast());
        // A wrong password gets past the local checks and is refused by the server. The refusal
        // appears in the bottom tip rather than a toast, and the wait covers the reply arriving
        // later.
        typeLogin(login, "13800138000", "wrong-password");
        TextView tip = (TextView) login.findViewById(R.id.tvTipBottom);
        waitUntil(() -> tip.getText().length() > 0);
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
