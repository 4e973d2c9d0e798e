/*
 * Covers the trade password, the login password change, logout and rebinding a phone through the
 * real settings screens, using the AppTestBase helpers to log in and reach the personal center.
 * Refusals made by a form are read from the latest toast right after a click, and refusals or
 * changes on the server are awaited with waitUntil on toast text or server state. Logout is
 * checked both in the client's login state and in the server's session table. submitTradeKey and
 * changePassword fill a whole form per call. loginAfterLogout drains started intents until it
 * finds the one that continues into the home.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.SetTradePasswordActivity;
import com.solmero.lender.ui.invest.InvestmentActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.settings.SettingBindCallActivity;
import com.solmero.lender.ui.settings.SettingBindNewCallActivity;
import com.solmero.lender.ui.settings.SettingPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B10 trade password (from the personal center or offered when a money move needs one), B11 login password, B12 log out and B13 bind a new phone (with the password, the ID card or as a Weibo user), from the personal center. */
public class SecurityTest extends AppTestBase {

    @Test
    public void setTheTradePasswordWithTheSmsCode() {
        // This account has no trade password yet, which the investment test below relies on as
        // well.
        Activity center = openPersonalCenter(loginAs("13900139000", "newbie123"));
        center.findViewById(R.id.siTradeKey).performClick();
        SetTradePasswordActivity trade = (SetTradePasswordActivity) next(center);
        // The form is used only once its submit button is enabled.
        waitUntil(() -> trade.findViewById(R.id.btnSubmit).isEnabled());
        for (int id : new int[] {R.id.edtVerifyCode, R.id.edtPassword, R.id.edtPasswordConfirm}) {
            assertNotNull(((MyEditText) trade.findViewById(id)).getEditText().getHint());
        }
        // Both key fields must hide typed characters; the code field is not checked for this.
        assertTrue(hidesTyping((MyEditText) trade.findViewById(R.id.edtPassword))
                && hidesTyping((MyEditText) trade.findViewById(R.id.edtPasswordConfirm)));
        trade.findViewById(R.id.btnSendVerifyCode).performClick();
        // A code exists on the server only after the send request has arrived.
        waitUntil(() -> server.state().smsCode("13900139000") != null);
        // The calls run the form's checks in order: missing code, a five-digit key, an empty
        // confirmation, a mismatch, then success, so six digits pass where five do not.
        submitTradeKey(trade, "", "123456", "123456", R.string.setTradePasswordActivity_enterVerifyCode);
        String code = server.state().smsCode("13900139000");
        submitTradeKey(trade, code, "12345", "12345", R.string.setTradePasswordActivity_enterNumberPassword);
        submitTradeKey(trade, code, "654321", "", R.string.setTradePasswordActivity_confirm);
        submitTradeKey(trade, code, "654321", "654322", R.string.setTradePasswordActivity_inconsistent);
        // The helper skips the toast check for success, because that toast comes only after the
        // server answers; the wait and the assertion follow.
        submitTradeKey(trade, code, "654321", "654321", R.string.setTradePasswordActivity_success);
        waitUntil(trade::isFinishing);
        assertEquals(trade.getString(R.string.setTradePasswordActivity_success), ShadowToast.getTextOfLatestToast());
        // The server stores the trade key as typed.
        assertEquals("654321", server.state().user("13900139000").tradeKey);
    }

    @Test
    public void investingWithoutATradePasswordOffersToSetOne() {
        BaseListFragment<?> plans = tab(openMain(loginAs("13900139000", "newbie123"), MainPages.BrowseNotesPage),
                R.id.browse_notes_page_finance_plan);
        // The plan list loads from the server; the row is looked up again on the next line because
        // the list may rebuild its rows.
        waitUntil(() -> row(plans.getXListView(), "压岁钱投资团") != null);
        row(plans.getXListView(), "压岁钱投资团").findViewById(R.id.btnInvest).performClick();
        InvestmentActivity invest = (InvestmentActivity) next(plans.getActivity());
        // Waits until the coupon line holds more than one character before the amount is typed.
        waitUntil(() -> texts(invest.findViewById(R.id.tvCoupon)).length() > 1);
        type(invest, R.id.edtAmount, "100");
        invest.findViewById(R.id.btnInvest).performClick();
        // The key is refused because none is set; the server's answer replaces this prompt with a
        // new alert, which the wait detects by identity.
        AlertDialog ask = typeTradeKey("123456");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(invest.getString(R.string.tradePassword_notSet), shadowOf(offer).getMessage());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A short idle lets the positive button's action start the next screen.
        idleFor(10);
        Activity trade = next(invest);
        assertTrue(trade instanceof SetTradePasswordActivity);
        // The server balance is expected to stay at 1000 after the refused attempt.
        assertEquals(1000, server.state().balance("13900139000"), 0);
    }

    @Test
    public void changeTheLoginPassword() {
        Activity center = openPersonalCenter(loginAsDemo());
        center.findViewById(R.id.siChangePassword).performClick();
        SettingPasswordActivity page = (SettingPasswordActivity) next(center);
        for (int id : new int[] {R.id.edit_old_password, R.id.edit_new_password, R.id.edit_confirm_password}) {
            assertNotNull(((MyEditText) page.findViewById(id)).getEditText().getHint());
            assertTrue(hidesTyping((MyEditText) page.findViewById(id)));
        }
        // An empty new password with an empty confirmation gives the empty-field toast.
        changePassword(page, "demo1234", "", "");
        assertEquals(page.getString(R.string.settingPassword_editEmpty), ShadowToast.getTextOfLatestToast());
        // Reset because the next check expects the same text, which would otherwise still be there
        // from the previous call.
        ShadowToast.reset();
        changePassword(page, "", "new12345", "new12345");
        assertEquals(page.getString(R.string.settingPassword_editEmpty), ShadowToast.getTextOfLatestToast());
        changePassword(page, "demo1234", "new12345", "new12346");
        assertEquals(page.getString(R.string.settingPassword_inputError), ShadowToast.getTextOfLatestToast());
        // A confirmation that differs only in case counts as a mismatch.
        changePassword(page, "demo1234", "new12345", "NEW12345");
        assertEquals(page.getString(R.string.settingPassword_inputError), ShadowToast.getTextOfLatestToast());
        // The new password differs from the old one only in case, and it is refused as the same
        // password, so this comparison ignores case.
        changePassword(page, "demo1234", "DEMO1234", "DEMO1234");
        assertEquals(page.getString(R.string.settingPassword_setSame), ShadowToast.getTextOfLatestToast());
        // A wrong old password passes every local check and is refused by the server, so the page
        // stays open.
        changePassword(page, "wrong-old", "new12345", "new12345");
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        changePassword(page, "demo1234", "new12345", "new12345");
        waitUntil(page::isFinishing);
        assertEquals(page.getString(R.string.accountResetPassword_setPasswordSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", server.state().demo().password);
    }

    @Test
    public void logOutReturnsToLogin() {
        Activity center = openPersonalCenter(loginAsDemo());
        center.findViewById(R.id.btnLogout).performClick();
        // loginAfterLogout picks the intent marked jumpToLuckyMoney among everything the center
        // started.
        assertEquals(AccountLoginActivity.class.getName(), loginAfterLogout(center).getComponent().getClassName());
        assertFalse(ServiceContext.getInstance().isLoggedIn());
        // The server must hold no session for the demo account after logout.
        assertTrue(server.state().sessions.values().stream().noneMatch(s -> s.aid == server.state().demo().aid));
    }

    @Test
    public void logOutFromTheSettingsPage() {
        Activity home = loginAsDemo();
        home.findViewById(R.id.btnLuckySetting).performClick();
        Activity settings = next(home);
        waitUntil(() -> settings.findViewById(R.id.btnLogout).isShown());
        // Empties the home screen's queue of started intents; the loop body is empty because each
        // test of the condition removes one intent.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the role picker the home opened
        }
        settings.findViewById(R.id.btnLogout).performClick();
        assertEquals(AccountLoginActivity.class.getName(), loginAfterLogout(settings).getComponent().getClassName());
        assertFalse(ServiceContext.getInstance().isLoggedIn());
        assertTrue(server.state().sessions.values().stream().noneMatch(s -> s.aid == server.state().demo().aid));
    }

    @Test
    public void bindANewPhoneAfterTheLoginPassword() {
        Activity center = openPersonalCenter(loginAsDemo());
        center.findViewById(R.id.siBindIphone).performClick();
        SettingBindCallActivity bind = (SettingBindCallActivity) next(center);
        // This account has a login password, so rebinding first asks for it in a dialog.
        bind.findViewById(R.id.btn_reset_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(hidesTyping((MyEditText) dialog.findViewById(R.id.password_input)));
        ((MyEditText) dialog.findViewById(R.id.password_input)).setText("wrong-password");
        // The OK button is found by its label in the dialog's view tree.
        findButton(dialog.getWindow().getDecorView(), bind.getString(R.string.messagebox_ok)).performClick();
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the dialog stays open for another try.
        assertTrue(dialog.isShowing());
        ((MyEditText) dialog.findViewById(R.id.password_input)).setText("demo1234");
        findButton(dialog.getWindow().getDecorView(), bind.getString(R.string.messagebox_ok)).performClick();
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        SettingBindNewCallActivity page = (SettingBindNewCallActivity) next(bind);
        // This page also asks for an ID number here, so the test waits for that row as well as for
        // the captcha.
        waitUntil(() -> server.state().lastCaptcha() != null && page.findViewById(R.id.verify_id_layout).isShown());
        page.findViewById(R.id.bind_verifyCode_btn).performClick();
        // The format argument is empty because these strings take one placeholder.
        assertEquals(page.getString(R.string.settingBindNewCall_mobileNumFillIn, ""), ShadowToast.getTextOfLatestToast());
        type(page, R.id.edit_call_number, "13700137001");
        page.findViewById(R.id.bind_verifyCode_btn).performClick();
        assertEquals(page.getString(R.string.settingBindNewCall_captcha, ""), ShadowToast.getTextOfLatestToast());
        type(page, R.id.bind_captcha, server.state().lastCaptcha());
        page.findViewById(R.id.bind_verifyCode_btn).performClick();
        waitUntil(() -> server.state().smsCode("13700137001") != null);
        // The code has been sent but not typed, so Next is refused locally.
        page.findViewById(R.id.next_btn).performClick();
        assertEquals(page.getString(R.string.settingBindNewCall_verifyCodeFillIn, ""), ShadowToast.getTextOfLatestToast());
        String code = server.state().smsCode("13700137001");
        // Uses the same scheme as in registration to pick a code that cannot match.
        type(page, R.id.bind_verifyCode_Edit, code.equals("000000") ? "111111" : "000000");
        type(page, R.id.verify_id_number, server.state().demo().idNumber);
        page.findViewById(R.id.next_btn).performClick();
        // The server refuses the wrong code and the page stays open, so the code can be typed
        // again.
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        type(page, R.id.bind_verifyCode_Edit, code);
        page.findViewById(R.id.next_btn).performClick();
        // The demo account's phone changes on the server before the page closes.
        waitUntil(() -> "13700137001".equals(server.state().demo().phone));
        waitUntil(page::isFinishing);
        assertEquals(page.getString(R.string.settingBindNewCall_success, ""), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindANewPhoneWithTheIdCard() {
        Activity center = openPersonalCenter(loginAsDemo());
        // Waits until the center shows the phone as bound, so the click goes to the bind screen
        // with its verification dialog.
        waitUntil(() -> texts(center.findViewById(R.id.siBindIphone)).contains(center.getString(R.string.settingsPage_binded)));
        center.findViewById(R.id.siBindIphone).performClick();
        SettingBindCallActivity bind = (SettingBindCallActivity) next(center);
        // Here the bind screen shows its dialog on arrival with no click, and its first body child
        // is the ID field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText id = (EditText) ((ViewGroup) dialog.findViewById(R.id.dialog_body)).getChildAt(0);
        // A seventeen-character number is refused locally, with an immediate toast.
        id.setText("11010119900101123");
        findButton(dialog.getWindow().getDecorView(), bind.getString(R.string.messagebox_ok)).performClick();
        assertEquals(bind.getString(R.string.settingBindCall_inputCardIdError), ShadowToast.getTextOfLatestToast());
        id.setText(server.state().demo().idNumber);
        findButton(dialog.getWindow().getDecorView(), bind.getString(R.string.messagebox_ok)).performClick();
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        SettingBindNewCallActivity page = (SettingBindNewCallActivity) next(bind);
        // Once the ID is accepted, the new-phone page loads a captcha and shows the ID row as in
        // the password path.
        waitUntil(() -> server.state().lastCaptcha() != null && page.findViewById(R.id.verify_id_layout).isShown());
        type(page, R.id.edit_call_number, "13700137003");
        type(page, R.id.bind_captcha, server.state().lastCaptcha());
        page.findViewById(R.id.bind_verifyCode_btn).performClick();
        waitUntil(() -> server.state().smsCode("13700137003") != null);
        type(page, R.id.bind_verifyCode_Edit, server.state().smsCode("13700137003"));
        type(page, R.id.verify_id_number, server.state().demo().idNumber);
        page.findViewById(R.id.next_btn).performClick();
        // The success is read from the server's record of the demo phone.
        waitUntil(() -> "13700137003".equals(server.state().demo().phone));
    }

    @Test
    public void aWeiboUserBindsAPhoneWithoutAPassword() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.btnWeiboLogin).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = next(login);
        Activity center = openPersonalCenter(home);
        // A Weibo account with no phone goes straight to the new-phone page, with no password or
        // ID dialog first.
        center.findViewById(R.id.siBindIphone).performClick();
        SettingBindNewCallActivity page = (SettingBindNewCallActivity) next(center);
        waitUntil(() -> server.state().lastCaptcha() != null);
        type(page, R.id.edit_call_number, "13700137002");
        type(page, R.id.bind_captcha, server.state().lastCaptcha());
        page.findViewById(R.id.bind_verifyCode_btn).performClick();
        waitUntil(() -> server.state().smsCode("13700137002") != null);
        type(page, R.id.bind_verifyCode_Edit, server.state().smsCode("13700137002"));
        // Only phone, captcha and code are given here; no ID number is typed.
        page.findViewById(R.id.next_btn).performClick();
        waitUntil(page::isFinishing);
        assertEquals("13700137002", server.state().user("weibo_" + WeiboAuth.signedInUid).phone);
        // B11: with the phone bound, the Weibo user sets a first login password and logs in with it.
        Activity bound = openPersonalCenter(home);
        waitUntil(() -> texts(bound.findViewById(R.id.siBindIphone)).contains(bound.getString(R.string.settingsPage_binded)));
        bound.findViewById(R.id.siChangePassword).performClick();
        SettingPasswordActivity set = (SettingPasswordActivity) next(bound);
        // An empty old password is accepted for an account that has no login password yet.
        changePassword(set, "", "weibo123", "weibo123");
        waitUntil(set::isFinishing);
        bound.findViewById(R.id.btnLogout).performClick();
        // start launches the intent the logout produced, and the new password then logs in with
        // the bound phone.
        AccountLoginActivity again = (AccountLoginActivity) start(loginAfterLogout(bound));
        typeLogin(again, "13700137002", "weibo123");
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(next(again) instanceof LuckyActivity);
    }

    /** The screen the logout opens, to go on into the home once logged in (a page request answered after the logout may open the login screen too). */
    private Intent loginAfterLogout(Activity from) {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each poll drains every queued intent and keeps the last one that carries the flag;
            // any other intent is thrown away.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getBooleanExtra("jumpToLuckyMoney", false)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void submitTradeKey(SetTradePasswordActivity trade, String code, String key, String confirm, int expected) {
        type(trade, R.id.edtVerifyCode, code);
        type(trade, R.id.edtPassword, key);
        type(trade, R.id.edtPasswordConfirm, confirm);
        trade.findViewById(R.id.btnSubmit).performClick();
        // The success toast comes only after a server answer, so the caller waits for it instead.
        if (expected != R.string.setTradePasswordActivity_success) {
            assertEquals(trade.getString(expected), ShadowToast.getTextOfLatestToast());
        }
    }

    private static void changePassword(SettingPasswordActivity page, String old, String next, String confirm) {
        type(page, R.id.edit_old_password, old);
        type(page, R.id.edit_new_password, next);
        type(page, R.id.edit_confirm_password, confirm);
        // A single click submits all three fields; each caller reads the resulting toast itself.
        page.findViewById(R.id.next_btn).performClick();
    }
}
