/*
 * Exercises the gesture lock end to end. It covers setting a pattern from the protection list,
 * unlocking on a later start and the retry limit. It also covers the forgot-gesture and
 * switch-account ways out of the lock screen, and turning protection off. Patterns are drawn as
 * real touch events on the lock view, and most tests first set the pattern Z through the
 * setGesture helpers, which return the personal center for further steps. Robolectric reports no
 * file-close events, so keyFilesClosed is called after changes to the stored gesture and before
 * the service manager's login state is checked. The stub server's sessions and the demo user's
 * token show what the app signed in with.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.FileObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.SynchronizedCookieStore;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.safe.RequestAccountSafeActivity;
import com.solmero.lender.ui.account.safe.RequestChangeGesturePasswordActivity;
import com.solmero.lender.ui.gesturelock.CreateGesturePasswordActivity;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;
import com.solmero.lender.ui.widget.lockPatternView.LockPatternView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PatternCodec;

/** B5 unlock, B6 forgot gesture, B7 switch account, B8 set the gesture, B9 protection off. */
public class GestureTest extends AppTestBase {
    /**
     * Cells are numbered 0 to 8 row by row, so this pattern runs along the top row and down the
     * right column. Its five cells are long enough, while three cells are rejected as too short.
     */
    private static final int[] Z = {0, 1, 2, 5, 8};

    @Test
    public void setGestureFromTheProtectionList() {
        ProtectionListActivity protection = openProtection(openPersonalCenter(loginAsDemo()));
        ((RadioButton) protection.findViewById(R.id.radioGesture)).performClick();
        waitUntil(() -> shadowOf(protection).peekNextStartedActivity() != null);
        // The test takes the intent rather than letting next start it, which keeps it for
        // receiveResult later; its token extra is checked against the demo user's access token
        // first.
        Intent ask = shadowOf(protection).getNextStartedActivity();
        assertEquals(server.state().demo().accessToken, ask.getStringExtra("token"));
        CreateGesturePasswordActivity create = (CreateGesturePasswordActivity) start(ask);
        LockPatternView view = (LockPatternView) create.findViewById(R.id.gesturepwdCreateLockview);
        draw(view, 0, 1, 2);
        // The too-short header is formatted with 4, the length three cells fall short of.
        assertEquals(create.getString(R.string.createGesturePassword_tooShort, 4), create.headerText.getText().toString());
        draw(view, Z);
        // A second drawing that differs from the first resets the confirmation with the mismatch
        // header, so Z must then be drawn twice more.
        draw(view, 0, 3, 6, 7);
        assertEquals(create.getString(R.string.createGesturePassword_need2UnlockWrong), create.headerText.getText().toString());
        draw(view, Z);
        draw(view, Z);
        assertEquals(create.getString(R.string.createGesturePassword_setPasswordSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        assertTrue(RequestUtils.isGestureEnabled());
        // The create screen's result code is handed back with no data, and the protection list
        // then shows the gesture option checked.
        shadowOf(protection).receiveResult(ask, shadowOf(create).getResultCode(), null);
        assertTrue(((RadioButton) protection.findViewById(R.id.radioGesture)).isChecked());
        keyFilesClosed();
        assertTrue(app().getServiceManager().isLoggedIn());
    }

    @Test
    public void loggedInStartUnlocksWithTheGesture() {
        setGesture();
        // A new process: the in-memory login and the session cookie are gone, the stored ones stay.
        ReflectionHelpers.setStaticField(ServiceContext.class, "instance", null);
        ReflectionHelpers.setStaticField(UserProfileUtils.class, "instance", null);
        SynchronizedCookieStore.getInstance().clear();
        // Sessions are counted before the relaunch so the wait below can see the new sign-in the
        // unlock causes.
        long signedIn = demoSessions();
        UnlockGesturePasswordActivity unlock = relaunch();
        // A wrong pattern leaves the lock screen open; only Z unlocks it.
        draw(lockView(unlock), 0, 3, 6, 7);
        assertFalse(unlock.isFinishing());
        draw(lockView(unlock), Z);
        assertEquals(unlock.getString(R.string.unlockGesturePassword_unlockSuccess), ShadowToast.getTextOfLatestToast());
        Activity home = next(unlock);
        assertTrue(home instanceof LuckyActivity);
        assertEquals("tokenLogin", home.getIntent().getAction());
        assertTrue(unlock.isFinishing());
        // The home's requests sign in again with the token the gesture unlocks.
        waitUntil(() -> demoSessions() > signedIn);
        assertTrue(ServiceContext.getInstance().isLoggedIn());
        // A new gesture after this unlock goes back to the protection list.
        ProtectionListActivity protection = openProtection(openPersonalCenter(home));
        ((RadioButton) protection.findViewById(R.id.radioNothing)).performClick();
        // Turning protection off asks for the login password in a dialog. Once the password is
        // accepted the gesture is disabled and a new one is set.
        Dialog off = ShadowDialog.getLatestDialog();
        ((MyEditText) off.findViewById(R.id.etPassword)).setText("demo1234");
        off.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> !RequestUtils.isGestureEnabled());
        setGesture(protection);
    }

    @Test
    public void shortAndWrongPatternsAreRefusedAndTheFifthSendsToLogin() {
        setGesture();
        UnlockGesturePasswordActivity unlock = relaunch();
        TextView failTip = (TextView) unlock.findViewById(R.id.gesturepwdUnlockFailtip);
        // Three cells only raise the too-short toast and use up no attempt, so the four wrong
        // patterns below count down from 4.
        draw(lockView(unlock), 0, 1, 2);
        assertEquals(unlock.getString(R.string.unlockGesturePassword_tooShortRetry), ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 4; i++) {
            draw(lockView(unlock), 0, 3, 6, 7);
            // Wrong pattern number i leaves 5 - i tries: 4 after the first, 1 after the fourth.
            assertEquals(unlock.getString(R.string.unlockgesturepassword_nTimesRetryPasswordLeft, 5 - i), failTip.getText().toString());
        }
        assertFalse(unlock.isFinishing());
        // The fifth wrong pattern ends the attempts with a toast, the login screen and a
        // logged-out state.
        draw(lockView(unlock), 0, 3, 6, 7);
        assertEquals(unlock.getString(R.string.unLockGesturePassword_5timesError), ShadowToast.getTextOfLatestToast());
        assertTrue(next(unlock) instanceof AccountLoginActivity);
        assertTrue(unlock.isFinishing());
        assertFalse(ServiceContext.getInstance().isLoggedIn());
        keyFilesClosed();
        assertFalse(app().getServiceManager().isLoggedIn());
    }

    @Test
    public void forgotGestureChecksTheLoginPasswordThenDrawsANewOne() {
        setGesture();
        // The same process, after a login from the launcher: "Forgot gesture?" is a sign-in of its own.
        UnlockGesturePasswordActivity unlock = relaunch();
        unlock.findViewById(R.id.gesturepwdUnlockForget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MyEditText password = (MyEditText) dialog.findViewById(R.id.etPassword);
        // The dialog's hint and hidden typing show that it asks for the login password, not the
        // gesture.
        assertEquals(unlock.getString(R.string.dialogLogin_enterLoginPassword), password.getEditText().getHint().toString());
        assertTrue(hidesTyping(password));
        TextView tip = (TextView) dialog.findViewById(R.id.tvTip);
        // Submitting an empty password shows the password-error tip.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(unlock.getString(R.string.passwordError), tip.getText().toString());
        ((MyEditText) dialog.findViewById(R.id.etPassword)).setText("wrong-password");
        dialog.findViewById(R.id.btnPositive).performClick();
        // A wrong password changes the tip once its check finishes, and the dialog stays open.
        waitUntil(() -> !tip.getText().toString().equals(unlock.getString(R.string.passwordError)));
        assertTrue(dialog.isShowing());
        ((MyEditText) dialog.findViewById(R.id.etPassword)).setText("demo1234");
        dialog.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> shadowOf(unlock).peekNextStartedActivity() != null);
        Activity request = next(unlock);
        assertTrue(request instanceof RequestChangeGesturePasswordActivity);
        assertTrue(texts(request.findViewById(R.id.layoutRoot)).contains(request.getString(R.string.requestChangeGesturePassword_question)));
        request.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> shadowOf(request).peekNextStartedActivity() != null);
        Activity create = next(request);
        assertTrue(create instanceof CreateGesturePasswordActivity);
        // The create screen receives the demo user's access token in its token extra, as it does
        // from the protection list.
        assertEquals(server.state().demo().accessToken, create.getIntent().getStringExtra("token"));
        draw(lockView(create), Z);
        draw(lockView(create), Z);
        // After the two drawings, the create screen moves on to the main screen rather than back
        // to a caller.
        assertTrue(next(create) instanceof MainActivity);
    }

    @Test
    public void forgotGestureSendsAnUncertifiedUserToAccountProtection() {
        // The second account is the uncertified one, so the same password check leads to the
        // account-protection prompt instead of the create screen.
        setGesture(openPersonalCenter(loginAs("13900139000", "newbie123")));
        UnlockGesturePasswordActivity unlock = relaunch();
        unlock.findViewById(R.id.gesturepwdUnlockForget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MyEditText) dialog.findViewById(R.id.etPassword)).setText("newbie123");
        dialog.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> shadowOf(unlock).peekNextStartedActivity() != null);
        Activity prompt = next(unlock);
        assertTrue(prompt instanceof RequestAccountSafeActivity);
        assertTrue(texts(prompt.findViewById(R.id.layoutRoot)).contains(prompt.getString(R.string.requestAccountSafe_question)));
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void switchAccountFromTheLockScreen() {
        setGesture();
        UnlockGesturePasswordActivity unlock = relaunch();
        unlock.findViewById(R.id.gesturepwdUnlockChangeAccount).performClick();
        // The intent is kept so the login screen's result can be fed back to the lock screen,
        // which then opens the main screen.
        Intent ask = shadowOf(unlock).getNextStartedActivity();
        AccountLoginActivity login = (AccountLoginActivity) start(ask);
        typeLogin(login, "13900139000", "newbie123");
        waitUntil(login::isFinishing);
        assertEquals("13900139000", ServiceContext.getInstance().getLoginName());
        shadowOf(unlock).receiveResult(ask, shadowOf(login).getResultCode(), null);
        MainActivity main = (MainActivity) next(unlock);
        assertTrue(unlock.isFinishing());
        // The new account has no gesture: the protection list offers to set one.
        ProtectionListActivity protection = openProtection(openMain(main, MainPages.SettingsPage));
        RadioButton gesture = (RadioButton) protection.findViewById(R.id.radioGesture);
        // The gesture set for the demo user does not carry over to the new account.
        assertFalse(gesture.isChecked());
        gesture.performClick();
        waitUntil(() -> shadowOf(protection).peekNextStartedActivity() != null);
        assertTrue(next(protection) instanceof CreateGesturePasswordActivity);
    }

    @Test
    public void protectionOffNeedsTheLoginPassword() {
        Activity center = setGesture();
        ProtectionListActivity protection = openProtection(center);
        RadioButton gesture = (RadioButton) protection.findViewById(R.id.radioGesture);
        assertTrue(gesture.isChecked());
        ((RadioButton) protection.findViewById(R.id.radioNothing)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling leaves the gesture option checked.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertTrue(gesture.isChecked());
        ((RadioButton) protection.findViewById(R.id.radioNothing)).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        TextView tip = (TextView) again.findViewById(R.id.tvTip);
        again.findViewById(R.id.btnPositive).performClick();
        assertEquals(protection.getString(R.string.passwordError), tip.getText().toString());
        ((MyEditText) again.findViewById(R.id.etPassword)).setText("wrong-password");
        again.findViewById(R.id.btnPositive).performClick();
        // After a wrong password the gesture stays enabled; only the right one turns it off and
        // checks the nothing option.
        waitUntil(() -> !tip.getText().toString().equals(protection.getString(R.string.passwordError)));
        assertTrue(RequestUtils.isGestureEnabled());
        ((MyEditText) again.findViewById(R.id.etPassword)).setText("demo1234");
        again.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> !RequestUtils.isGestureEnabled());
        assertTrue(((RadioButton) protection.findViewById(R.id.radioNothing)).isChecked());
        keyFilesClosed();
        // Turning protection off leaves the service manager logged out once the key-file events
        // are delivered.
        assertFalse(app().getServiceManager().isLoggedIn());
    }

    /** Logs the demo user in, sets the gesture Z through the protection list and returns the personal center. */
    private Activity setGesture() {
        return setGesture(openPersonalCenter(loginAsDemo()));
    }

    /**
     * Sets Z through the given personal center's protection list and returns that center, so a
     * test can go on from it.
     */
    private Activity setGesture(Activity center) {
        setGesture(openProtection(center));
        return center;
    }

    /** Sets the gesture Z from the protection list, which the new gesture goes back to. */
    private void setGesture(ProtectionListActivity protection) {
        ((RadioButton) protection.findViewById(R.id.radioGesture)).performClick();
        // The create screen may start after a delay, so the test waits for its intent before
        // opening it.
        waitUntil(() -> shadowOf(protection).peekNextStartedActivity() != null);
        CreateGesturePasswordActivity create = (CreateGesturePasswordActivity) next(protection);
        draw(lockView(create), Z);
        draw(lockView(create), Z);
        assertTrue(create.isFinishing());
        // Coming from the protection list, the create screen only finishes and starts nothing,
        // unlike the forgot-gesture path, which goes on to the main screen.
        assertNull(shadowOf(create).getNextStartedActivity());
        keyFilesClosed();
        assertTrue(app().getServiceManager().isLoggedIn());
    }

    /** Server sessions signed in as the demo user (read again while the server adds one). */
    private long demoSessions() {
        // The stream reads the server's session map while the server thread may add to it. A
        // ConcurrentModificationException means the count was taken mid-change, so it is taken
        // again until a read completes.
        while (true) {
            try {
                return server.state().sessions.values().stream().filter(x -> x.aid == server.state().demo().aid).count();
            } catch (java.util.ConcurrentModificationException e) {
                // the server thread added a session meanwhile
            }
        }
    }

    /** Starts the app again, as a later start with a saved gesture does, and returns the lock screen. */
    private UnlockGesturePasswordActivity relaunch() {
        Activity welcome = launch();
        // Lets 1.5 s of clock pass so the welcome screen has started the lock screen before next
        // takes it.
        idleFor(1500);
        return (UnlockGesturePasswordActivity) next(welcome);
    }

    private ProtectionListActivity openProtection(Activity center) {
        center.findViewById(R.id.siGesture).performClick();
        return (ProtectionListActivity) next(center);
    }

    private static LockPatternView lockView(Activity activity) {
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.gesturepwdUnlockLockview);
        // The lock screen and the create screen give their pattern views different ids; the first
        // id is tried, and the second is used when it is absent.
        return view != null ? view : (LockPatternView) activity.findViewById(R.id.gesturepwdCreateLockview);
    }

    /** Robolectric's FileObserver reports no CLOSE_WRITE: deliver it for the key files as the system does. */
    private static void keyFilesClosed() {
        // The observer is read by reflection from PatternCodec's static field and handed
        // CLOSE_WRITE for both key files, gesture first, then token.
        FileObserver observer = ReflectionHelpers.getStaticField(PatternCodec.class, "gestureObserver");
        observer.onEvent(FileObserver.CLOSE_WRITE, "gesture.key");
        observer.onEvent(FileObserver.CLOSE_WRITE, "token.key");
    }

    /** Draws the cells (0..8, row by row) with a finger: down on the first, across the others, up. */
    private static void draw(LockPatternView view, int... cells) {
        float w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // The grid is the largest square inside the padding, centred in the spare space.
        float side = Math.min(w, h);
        float left = view.getPaddingLeft() + (w - side) / 2, top = view.getPaddingTop() + (h - side) / 2;
        long t = SystemClock.uptimeMillis();
        // The loop runs one step past the last cell. Step 0 is the down on the first cell, the
        // steps in between move, and the extra step lifts the finger on the last cell again.
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            // Each cell's centre is a third of the side per column and per row plus a sixth. In a
            // 300 by 300 view without padding, cell 5 (column 2, row 1) lands at x 250, y 150.
            float x = left + (c % 3) * side / 3 + side / 6, y = top + (c / 3) * side / 3 + side / 6;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times advance by a millisecond per step from the same down time, so the view
            // sees one ordered gesture.
            MotionEvent event = MotionEvent.obtain(t, t + i, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
