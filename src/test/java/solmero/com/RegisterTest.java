/*
 * Drives registration, Weibo sign-in and password recovery through the app's screens under
 * Robolectric, against a test server whose state (captchas, SMS codes, send counts, users) the
 * tests read to fill forms and to check outcomes. Each test starts at the login screen and clicks
 * through each step. It uses waitUntil wherever a server answer is needed and takes the newly
 * started screen with next. Refusals made by the form itself are asserted right after the click,
 * while refusals from the server are awaited first. A captcha is read only after the screen has
 * requested it, and an SMS code only after the step that sends it.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.PasswordEditText;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.forgetpassword.PasswordResetSuccessActivity;
import com.solmero.lender.ui.account.register.RegistSuccessActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** B2 Weibo login, B3 registration and B4 password recovery, from the login screen. */
public class RegisterTest extends AppTestBase {

    @Test
    public void weiboLoginRegistersAnUnknownWeiboUser() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.btnWeiboLogin).performClick();
        // The Weibo flow ends with a started screen only after server calls return, so the test
        // polls instead of reading the queue at once.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(next(login) instanceof LuckyActivity);
        // The server keys a Weibo account as "weibo_" plus the uid the SDK reports, so a non-null
        // user here shows that signing in created an account for a uid it had not seen.
        State.User u = server.state().user("weibo_" + WeiboAuth.signedInUid);
        assertNotNull(u);
        assertEquals(WeiboAuth.signedInUid, u.weiboId);
        assertTrue(ServiceContext.getInstance().isLoggedIn());
    }

    @Test
    public void registerWithCaptchaAndSmsCode() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.btn_register).performClick();
        Activity step1 = next(login);
        // The step-one screen requests an image captcha when it opens; reading lastCaptcha before
        // this wait could give null.
        waitUntil(() -> server.state().lastCaptcha() != null);
        TextView terms = (TextView) step1.findViewById(R.id.txtAgreement);
        assertTrue(terms.getText().toString().startsWith("I accept the Terms of use, "));
        // The agreement text must carry four link spans, and the fourth is built on the test
        // server's base URL, so the terms link follows the server address in use.
        URLSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class);
        assertEquals(4, links.length);
        assertTrue(links[3].getURL().startsWith(server.getBaseUrl() + "public/terms-of-use?"));
        ((CheckBox) step1.findViewById(R.id.checkboxAgreement)).setChecked(true);
        // Eleven digits pass the phone check; the refusal test below uses ten.
        type(step1, R.id.edtPhoneNumber, "13700137000");
        type(step1, R.id.edtCaptcha, server.state().lastCaptcha());
        step1.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = next(step1);
        // The server keeps the last code it sent per phone number, so this types exactly the code
        // that step one triggered.
        type(step2, R.id.etVerifyCode, server.state().smsCode("13700137000"));
        ((PasswordEditText) step2.findViewById(R.id.etPasswd)).getEditText().setText("abc12345");
        step2.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);
        Activity done = next(step2);
        assertTrue(done instanceof RegistSuccessActivity);
        // The new account is stored under the phone number, with the password exactly as typed.
        assertEquals("abc12345", server.state().user("13700137000").password);
        assertTrue(ServiceContext.getInstance().isLoggedIn());
        // The success screen's button closes the registration screens in turn; login then opens the main screen.
        done.findViewById(R.id.btnLogin).performClick();
        // Results are handed back by hand with receiveResult, innermost first: success screen to
        // step 2, step 2 to step 1, then step 1 to login, so each screen has finished before its
        // own result is passed on.
        shadowOf(step2).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), null);
        shadowOf(step1).receiveResult(step2.getIntent(), shadowOf(step2).getResultCode(), null);
        shadowOf(login).receiveResult(step1.getIntent(), shadowOf(step1).getResultCode(), null);
        assertTrue(step1.isFinishing() && login.isFinishing());
        // getNextStartedActivity also removes the intent from the login screen's queue.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerRefusesBadPhoneBlankCaptchaBlankCodeAndAWrongCode() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.btn_register).performClick();
        Activity step1 = next(login);
        TextView tip = (TextView) step1.findViewById(R.id.tvTip);
        ((CheckBox) step1.findViewById(R.id.checkboxAgreement)).setChecked(false);
        assertTrue(!step1.findViewById(R.id.btnNext).isEnabled());
        ((CheckBox) step1.findViewById(R.id.checkboxAgreement)).setChecked(true);
        // Ten digits are refused by the phone check before any captcha check, and the message
        // appears on tvTip at once, with no server round trip.
        type(step1, R.id.edtPhoneNumber, "1370013700");
        step1.findViewById(R.id.btnNext).performClick();
        assertEquals(step1.getString(R.string.regist_phoneNumberError), tip.getText().toString());
        type(step1, R.id.edtPhoneNumber, "13700137000");
        // A valid phone with an empty captcha moves the tip to the captcha prompt, again checked
        // locally.
        step1.findViewById(R.id.btnNext).performClick();
        assertEquals(step1.getString(R.string.regist_enterImageCaptchas), tip.getText().toString());
        waitUntil(() -> server.state().lastCaptcha() != null);
        type(step1, R.id.edtCaptcha, server.state().lastCaptcha());
        step1.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = next(step1);
        TextView bottom = (TextView) step2.findViewById(R.id.tvTipBottom);
        // With both fields empty, the code check comes first and is reported on the bottom tip.
        step2.findViewById(R.id.btnNext).performClick();
        assertEquals(step2.getString(R.string.registB_verifyCodeError), bottom.getText().toString());
        String code = server.state().smsCode("13700137000");
        // Picks a six-digit code that differs from the real one: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(step2, R.id.etVerifyCode, code.equals("000000") ? "111111" : "000000");
        step2.findViewById(R.id.btnNext).performClick();
        // A present but wrong code with no password stops at the password rule, so the code itself
        // is judged only by the server.
        assertEquals(step2.getString(R.string.passwordCheck), bottom.getText().toString());
        ((PasswordEditText) step2.findViewById(R.id.etPasswd)).getEditText().setText("abc12345");
        step2.findViewById(R.id.btnNext).performClick();
        // Now the request reaches the server; the wait ends when the tip leaves the password hint
        // and shows the server's wrong-code text, and no account is created.
        waitUntil(() -> !bottom.getText().toString().equals(step2.getString(R.string.passwordCheck)));
        assertEquals("短信验证码错误", bottom.getText().toString());
        assertNull(server.state().user("13700137000"));
    }

    @Test
    public void aThirdCodeNeedsAFreshCaptchaInTheDialog() {
        // Reaching step 2 has already sent one code for this number, so one more fetch brings the
        // count to 2.
        Activity step2 = openRegisterStep2();
        // Lets a minute of scheduler time pass before each resend so that the fetch button takes
        // the click.
        idleFor(60000);
        step2.findViewById(R.id.btnFetchCode).performClick();
        // Send counts are keyed by purpose and phone, here "register:" plus the number; the second
        // send goes through without a captcha.
        waitUntil(() -> server.state().sendCount.get("register:13700137000") == 2);
        idleFor(60000);
        // Kept so the wait below can tell when the dialog has fetched a new captcha.
        String oldCaptcha = server.state().lastCaptcha();
        step2.findViewById(R.id.btnFetchCode).performClick();
        // The third request opens a captcha dialog instead of sending a code.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = (TextView) dialog.findViewById(R.id.tvTip);
        waitUntil(() -> !oldCaptcha.equals(server.state().lastCaptcha()));
        // Confirming with the field empty shows the captcha error on the dialog's own tip.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(step2.getString(R.string.registB_captchaError), tip.getText().toString());
        String shownCaptcha = server.state().lastCaptcha();
        ((MyEditText) dialog.findViewById(R.id.etText)).setText("xxxx");
        // A wrong captcha is refused by the server; the count must stay at 2 afterwards.
        dialog.findViewById(R.id.btnPositive).performClick();
        // The refused attempt reloads the dialog's captcha.
        waitUntil(() -> !tip.getText().toString().equals(step2.getString(R.string.registB_captchaError))
                && !shownCaptcha.equals(server.state().lastCaptcha()));
        assertEquals(2, (int) server.state().sendCount.get("register:13700137000"));
        ((MyEditText) dialog.findViewById(R.id.etText)).setText(server.state().lastCaptcha());
        // The captcha that is now current closes the dialog and lets the third code go out.
        dialog.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals(3, (int) server.state().sendCount.get("register:13700137000"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.btnForgetPassword).performClick();
        Activity forget = next(login);
        waitUntil(() -> server.state().lastCaptcha() != null);
        // This number belongs to the demo account, whose password is checked at the end.
        type(forget, R.id.account_id, "13800138000");
        type(forget, R.id.register_captcha, server.state().lastCaptcha());
        forget.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Activity verify = next(forget);
        // Next with no code shows the code error on the bottom tip and opens no dialog.
        verify.findViewById(R.id.btnNext).performClick();
        assertEquals(verify.getString(R.string.captchasError), texts(verify.findViewById(R.id.tvTipBottom)).trim());
        // Passes whether no dialog was ever shown or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        idleFor(60000);
        verify.findViewById(R.id.btnFetchCode).performClick();
        // Reset codes are counted under "resetpwd:", apart from registration codes.
        waitUntil(() -> server.state().sendCount.get("resetpwd:13800138000") == 2);
        type(verify, R.id.etVerifyCode, server.state().smsCode("13800138000"));
        verify.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Activity newPassword = next(verify);
        TextView tip = (TextView) newPassword.findViewById(R.id.tvTipBottom);
        PasswordEditText field = (PasswordEditText) newPassword.findViewById(R.id.etPasswd);
        // Eight characters lie inside the 8-to-16 range named in the message, so the refusal is
        // not about length alone; "new12345" is accepted next.
        field.getEditText().setText("12345678");
        newPassword.findViewById(R.id.btnNext).performClick();
        assertEquals(newPassword.getString(R.string.passwordNew_error), tip.getText().toString());
        assertTrue(tip.getText().toString().contains("8 to 16"));
        field.getEditText().setText("new12345");
        newPassword.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> shadowOf(newPassword).peekNextStartedActivity() != null);
        assertTrue(next(newPassword) instanceof PasswordResetSuccessActivity);
        // demo() is the account behind the number used above, and its stored password is now the
        // new one.
        assertEquals("new12345", server.state().demo().password);
    }

    /** From the login screen's register button past step 1, for 13700137000. */
    private Activity openRegisterStep2() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.btn_register).performClick();
        Activity step1 = next(login);
        waitUntil(() -> server.state().lastCaptcha() != null);
        ((CheckBox) step1.findViewById(R.id.checkboxAgreement)).setChecked(true);
        type(step1, R.id.edtPhoneNumber, "13700137000");
        type(step1, R.id.edtCaptcha, server.state().lastCaptcha());
        // Submitting step 1 sends the first registration code for this number.
        step1.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = next(step1);
        return step2;
    }
}
