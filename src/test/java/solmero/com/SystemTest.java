/*
 * Covers three app-wide services. It checks that an exception thrown in a request callback is
 * caught, shown as a toast and written to the crash log. It runs the emulator detector's separate
 * checks against build fields, sensors and telephony values set on the shadows; each check returns
 * "1" for emulator-like and "0" otherwise. It also checks the reactions to a connectivity
 * broadcast and to a balance-update local broadcast. The last test changes the demo user's cash in
 * the server state and expects the browse page to fetch the new value.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.galvizo.square.detect.EmulatorDetector;
import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CrashLogStore;
import unnamed.LoanDetailRequest;
import unnamed.LocalBroadcastHelper;

/** X4 (crash logs), X6 (emulator detection) and X8 (network-state and app broadcasts). */
public class SystemTest extends AppTestBase {

    @Test
    public void aFailureWhileBindingAnAnswerIsLogged() {
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        // The callback throws after the loan answer arrives. The expected outcome is a
        // loadDataError toast and a crash log entry that starts with "error " and contains the
        // exception message.
        home.request(new LoanDetailRequest(5000001), r -> {
            throw new IllegalStateException("cannot bind the loan");
        });
        waitUntil(() -> home.getString(R.string.loadDataError).equals(ShadowToast.getTextOfLatestToast()));
        List<String> logs = CrashLogStore.getCrashLogs();
        assertTrue(logs.get(logs.size() - 1).startsWith("error "));
        assertTrue(logs.get(logs.size() - 1).contains("cannot bind the loan"));
    }

    @Test
    public void emulatorChecksScoreTheDevice() {
        EmulatorDetector detector = EmulatorDetector.getInstance(app());
        // These build values score "0", and changing only the brand to "generic" turns the score
        // to "1".
        ShadowBuild.setBoard("msm8998");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("walleye");
        assertEquals("0", detector.checkBuildFields());
        ShadowBuild.setBrand("generic");
        assertEquals("1", detector.checkBuildFields());

        // No light sensor counts as an emulator; a phone has one.
        assertEquals("1", detector.checkSensors());
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        assertEquals("0", detector.checkSensors());

        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // An operator name of "Android" is enough to score the device as an emulator.
        shadowOf(phone).setNetworkOperatorName("Android");
        assertEquals("1", detector.checkOperatorName());
        // The first line number scores "1" and an ordinary mobile number scores "0", so this check
        // depends on the line number.
        shadowOf(phone).setLine1Number("15555215554");
        assertEquals("1", detector.checkTelephonyIds());
        shadowOf(phone).setLine1Number("13800138000");
        assertEquals("0", detector.checkTelephonyIds());
    }

    @Test
    public void screensHearOfLostNetworkAndOfBalanceUpdates() {
        Activity home = loginAsDemo();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected before the broadcast, so the receiver finds no
        // connection at all.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling lets the broadcast receiver run before its flag and toast are checked.
        idleFor(10);
        assertTrue(!DRApplication.networkAvailable);
        assertEquals(home.getString(R.string.noInternetConnectivity), ShadowToast.getTextOfLatestToast());

        Activity main = openMain(home);
        BrowseNotesPageFragment browse = (BrowseNotesPageFragment) ((BaseFragmentActivity) main).findFragment("BrowseNotesPage");
        // Waiting for the first load keeps the later equality from passing on an initial value.
        waitUntil(() -> browse.balance > 0);
        // Only the server's value changes here, so 4321.5 can reach the page only through a fetch
        // triggered by the broadcast.
        server.state().users.get(1001L).cash = 4321.5;
        LocalBroadcastHelper.sendBalanceUpdate(main);
        waitUntil(() -> browse.balance == 4321.5);
    }
}
