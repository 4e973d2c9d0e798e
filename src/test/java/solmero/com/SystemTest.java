package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.galvizo.square.detect.EmulatorDetector;
import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;
import com.solmero.lender.ui.luckymoney.LuckyActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApkUpdater;
import unnamed.CrashLogStore;
import unnamed.LoanDetailRequest;
import unnamed.LocalBroadcastHelper;
import unnamed.Navigator;
import unnamed.UpgradeInfoRequest;

/** X4 (crash logs), X5 (app upgrade download), X6 (emulator detection) and X8 (network-state and app broadcasts). */
public class SystemTest extends AppTestBase {

    @Test
    public void aFailureWhileBindingAnAnswerIsLoggedAndGoesWithTheFeedback() throws Exception {
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        home.request(new LoanDetailRequest(5000001), r -> {
            throw new IllegalStateException("cannot bind the loan");
        });
        waitUntil(() -> home.getString(R.string.loadDataError).equals(ShadowToast.getTextOfLatestToast()));
        List<String> logs = CrashLogStore.getCrashLogs();
        assertTrue(logs.get(logs.size() - 1).startsWith("error "));
        assertTrue(logs.get(logs.size() - 1).contains("cannot bind the loan"));

        home.findViewById(R.id.btnLuckySetting).performClick();
        Activity settings = next(home);
        SettingsPageFragment fragment = (SettingsPageFragment) ((BaseFragmentActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        fragment.getView().findViewById(R.id.siFeedback).performClick();
        File export = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dr_crash_log.txt");
        assertTrue(new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8).contains("cannot bind the loan"));
    }

    @Test
    public void aForcedUpgradeDownloadsTheApkAndInstallsOnlyASameSignedOne() throws Exception {
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        server.state().upgradeVersion = "9.0.0";
        server.state().upgradeUpper = 900;
        server.state().upgradeLower = 900;
        server.state().upgradeForcing = "This version is no longer supported.";
        AtomicReference<UpgradeInfoContent> info = new AtomicReference<>();
        home.request(new UpgradeInfoRequest(), r -> info.set(r.getData()));
        waitUntil(() -> info.get() != null);
        ApkUpdater.startUpgradeActivity(home, info.get());
        Activity lucky = next(home);
        assertEquals(LuckyActivity.ACTION_UPGRADE, lucky.getIntent().getAction());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("This version is no longer supported."));
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(lucky.getString(R.string.upgradeDialog_mustUpgrade), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's download manager numbers from 0, which the app reads as a failed enqueue;
        // a device's numbers start above it.
        downloads.enqueue(new DownloadManager.Request(Uri.parse(server.getBaseUrl())));
        dialog.findViewById(R.id.btnUpgrade).performClick();
        assertEquals(2, shadowOf(downloads).getRequestCount());
        assertEquals(info.get().getLink(), shadowOf(shadowOf(downloads).getRequest(1)).getUri().toString());

        // The download manager's part: the file lands in Download/luckyMoney.apk and it reports.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "luckyMoney.apk");
        try (InputStream in = new URL(info.get().getLink()).openStream()) {
            Files.copy(in, apk.toPath());
        }
        shadowOf(lucky).clearNextStartedActivities();
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        idleFor(10);
        // The stand-in's package is not signed like the app, so no install starts.
        assertNull(shadowOf(lucky).getNextStartedActivity());
    }

    @Test
    public void emulatorChecksScoreTheDevice() {
        EmulatorDetector detector = EmulatorDetector.getInstance(app());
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
        shadowOf(phone).setNetworkOperatorName("Android");
        assertEquals("1", detector.checkOperatorName());
        shadowOf(phone).setLine1Number("15555215554");
        assertEquals("1", detector.checkTelephonyIds());
        shadowOf(phone).setLine1Number("13800138000");
        assertEquals("0", detector.checkTelephonyIds());
    }

    @Test
    public void screensHearOfLostNetworkAndOfBalanceUpdates() {
        Activity home = loginAsDemo();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(10);
        assertTrue(!DRApplication.networkAvailable);
        assertEquals(home.getString(R.string.noInternetConnectivity), ShadowToast.getTextOfLatestToast());

        Navigator.openMain(home);
        Activity main = next(home);
        BrowseNotesPageFragment browse = (BrowseNotesPageFragment) ((BaseFragmentActivity) main).findFragment("BrowseNotesPage");
        waitUntil(() -> browse.balance > 0);
        server.state().users.get(1001L).cash = 4321.5;
        LocalBroadcastHelper.sendBalanceUpdate(main);
        waitUntil(() -> browse.balance == 4321.5);
    }
}
