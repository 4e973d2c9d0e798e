package solmero.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.FileObserver;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.PasswordEditText;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.WatchService;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ImageLoaderProvider;
import unnamed.LocalBroadcastHelper;
import unnamed.Navigator;
import unnamed.PatternCodec;

/** Starts the backend stand-in for each test and drives the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    /**
     * Each test gets its own server, and the app is pointed at it before any test launches a
     * screen.
     */
    @Before
    public void startServer() throws Exception {
        // Each test starts as a fresh process would: no login left in memory by an earlier test.
        ServiceContext.getInstance().logout();
        server = new StubServer();
        server.start(0);
        // The base URL is read only after start, so it carries whatever address start set up.
        System.setProperty(URLChooser.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The process outlives the test: drop its screens' receivers, its key files and their
        // observers, its request queue and its login, as a new process would.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastHelper.class, "manager", null);
        // An observer field is null when the test never created that observer. The field is
        // cleared either way.
        for (String observer : new String[] {"gestureObserver", "tokenObserver"}) {
            FileObserver watching = ReflectionHelpers.getStaticField(PatternCodec.class, observer);
            if (watching != null) {
                // The observer stops watching before its watch service is closed.
                watching.stopWatching();
                // Robolectric's observer holds an inotify instance until it is collected.
                ((WatchService) ReflectionHelpers.getField(Shadow.extract(watching), "watchService")).close();
            }
            ReflectionHelpers.setStaticField(PatternCodec.class, observer, null);
        }
        ReflectionHelpers.setStaticField(PatternCodec.class, "gestureFile", null);
        ReflectionHelpers.setStaticField(PatternCodec.class, "tokenFile", null);
        ImageLoaderProvider provider = ReflectionHelpers.getStaticField(ImageLoaderProvider.class, "instance");
        // Volley's RequestQueue.stop() ends the queue's cache and network threads. Dropping the
        // instance alone would leave them running into the next test.
        if (provider != null) ((RequestQueue) ReflectionHelpers.getField(provider, "requestQueue")).stop();
        ReflectionHelpers.setStaticField(ImageLoaderProvider.class, "instance", null);
        // These are nulled, not just logged out. The next test's startServer then logs out a fresh
        // instance.
        ReflectionHelpers.setStaticField(ServiceContext.class, "instance", null);
        ReflectionHelpers.setStaticField(UserProfileUtils.class, "instance", null);
        DRApplication.registeredItems = null;
    }

    protected DRApplication app() {
        return (DRApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting server answers arrive, until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        // This deadline is wall-clock time, not looper time. Server answers come in on other
        // threads whatever the looper clock says.
        long deadline = System.currentTimeMillis() + 15000;
        // The condition is checked before the first idle, so one that already holds returns at
        // once without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // idle() runs only tasks already due and never moves the looper clock. Delayed posts
            // need idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms pauses give network threads time to post their answers between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void idleFor(long millis) {
        // This advances the paused main looper's clock by millis and runs every task that comes
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity of the launcher intent, as the home screen would. */
    protected Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launcher);
    }

    protected Activity start(Intent intent) {
        try {
            // The intent must name its component. An implicit intent has none and fails here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last, started in turn. */
    protected Activity next(Activity from) {
        // This consumes the most recently started intent. A second call sees the one started
        // before it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started from " + from);
        return start(intent);
    }

    /** Skips the introduction and opens the login screen from the launcher, as a later start does. */
    protected AccountLoginActivity openLogin() {
        // Set before launch, so the welcome screen already sees the intro as done.
        RequestUtils.putStringPreference("initialStatus", "loadIntroPageOnce", "yes");
        Activity welcome = launch();
        // The welcome screen opens the login only once the looper clock moves on. 1.5 s of looper
        // time covers that.
        idleFor(1500);
        return (AccountLoginActivity) next(welcome);
    }

    /** Types the account and password into the login screen and taps the login button. */
    protected void typeLogin(AccountLoginActivity login, String account, String password) {
        ((MyEditText) login.findViewById(R.id.edtPhoneNumber)).setText(account);
        ((PasswordEditText) login.findViewById(R.id.edtPassword)).getEditText().setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs the user in from the app's start and returns the screen that the login opened. */
    protected Activity loginAs(String account, String password) {
        AccountLoginActivity login = openLogin();
        typeLogin(login, account, password);
        // peekNextStartedActivity does not consume the intent, so next() below can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = next(login);
        // The home's plan-holdings answer fills the earnings and may show the gift prompt. It comes
        // first, so that a test's own dialog is the latest.
        TextView earnings = (TextView) home.findViewById(R.id.accEarinings);
        // The wait is skipped when the opened screen has no earnings view.
        if (earnings != null) waitUntil(() -> earnings.getText().length() > 0);
        return home;
    }

    /** Logs the demo user in from the app's start and returns the screen that the login opened. */
    protected Activity loginAsDemo() {
        return loginAs("13800138000", "demo1234");
    }

    /** Every text that the view tree shows. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false for a hidden view, for one under a hidden ancestor, and for a detached
        // view, so their texts are left out.
        if (!view.isShown()) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** As waitUntil, with the app's clock running too, for what the app delivers after a delay (image batches). */
    protected void waitWithClock(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each round also moves the app's clock 10 ms, so delayed posts come due. waitUntil
            // alone never moves it.
            idleFor(10);
            return condition.getAsBoolean();
        });
    }

    /** Logs the demo user in from the start and opens the main screen on the page. */
    protected MainActivity openMain(MainPages page) {
        return openMain(loginAsDemo(), page);
    }

    /** From the home, opens the main screen on the page as the app's Navigator does. */
    protected MainActivity openMain(Activity home, MainPages page) {
        Navigator.openMainPage(home, page);
        return (MainActivity) next(home);
    }

    /** From the home, leaves it for the main screen's home page as the app's Navigator does. */
    protected MainActivity openMain(Activity home) {
        Navigator.openMain(home);
        return (MainActivity) next(home);
    }

    /** The list fragment of the home tab whose radio button has the given id, once that tab is checked. */
    protected BaseListFragment<?> tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        // 10 ms of looper time lets the tab switch commit its fragment.
        idleFor(10);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(MainPages.BrowseNotesPage.name());
        // Each tab's child fragment is tagged with the decimal form of its radio button id.
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("" + tabId) != null);
        return (BaseListFragment<?>) page.getChildFragmentManager().findFragmentByTag("" + tabId);
    }

    /** Lets the answers to requests already sent arrive for a while, when what they change is that nothing shows. */
    protected void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        // The condition ignores the app, so this always runs for the full time. Anything over
        // 15000 ms fails with "timed out".
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The row of the list that shows the text, scrolled into view, or null. */
    protected View row(ListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            // Only rows in view exist as children, so each position is scrolled to before the
            // children are searched.
            list.setSelection(position);
            idleFor(10);
            for (int i = 0; i < list.getChildCount(); i++) {
                // This is a substring match over the row's shown texts. The first child that
                // matches is returned.
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the avatar on the lucky-money home and opens the personal center (other started screens are dropped). */
    protected Activity openPersonalCenter(Activity home) {
        home.findViewById(R.id.iconHead).performClick();
        Intent intent, center = null;
        // Every started intent is consumed. The last one whose class ends in
        // ".PersonalCenterActivity" is kept.
        while ((intent = shadowOf(home).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().endsWith(".PersonalCenterActivity")) center = intent;
        }
        // If none matched, center stays null and start fails on it.
        return start(center);
    }

    /** Types the trade password into the latest trade-key dialog and confirms it; returns that dialog. */
    protected static AlertDialog typeTradeKey(String key) {
        // The dialog's custom view must itself be the EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(key);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** True when the field hides what is typed. */
    protected static boolean hidesTyping(MyEditText field) {
        return field.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** Types the text into the activity's field of the given id. */
    protected static void type(Activity activity, int id, String text) {
        ((MyEditText) activity.findViewById(id)).setText(text);
    }

    /** The button in the view tree that shows the text, or null. */
    protected static Button findButton(View view, String text) {
        // Unlike texts(), this needs an exact match and also finds hidden buttons. The search is
        // depth-first, and the first match wins.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
