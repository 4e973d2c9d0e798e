/*
 * Exercises the settings page and personal center reached from the lucky-money home: the update
 * check and download, the forced upgrade, the web pages, the server switch, the feedback mail, the
 * contact paths and the profile display. openSettings logs in, drops the role picker intent, opens
 * settings and stores the screen in the settings field. Every test that reads settings must call
 * it first. Fields set on server.state() decide how the server answers the update check, so they
 * are set before the click that asks.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmero.lender.net.URLChooser;
import com.solmero.lender.ui.luckymoney.LuckyActivity;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;
import com.solmero.lender.ui.personalcenter.RealNameAuthShowActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;
import com.solmero.lender.ui.widget.SettingsItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.CrashLogStore;

/** I1 to I6: the settings page and the personal center, reached from the lucky-money home. */
public class SettingsTest extends AppTestBase {

    /**
     * Set by openSettings and null until it runs.
     */
    private Activity settings;

    /** Logs in and opens the settings page from the home's settings button. */
    private SettingsPageFragment openSettings() {
        Activity home = loginAsDemo();
        // Dropped so that next(home) returns the settings screen and not the picker.
        shadowOf(home).getNextStartedActivity(); // the role picker
        home.findViewById(R.id.btnLuckySetting).performClick();
        settings = next(home);
        // The settings page is the fragment placed in contentFramLayout.
        return (SettingsPageFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentById(R.id.contentFramLayout);
    }

    @Test
    public void checkUpdateSaysCurrentOrOffersTheStandInsApk() throws Exception {
        // External storage must read as mounted for the download and crash-log files to be
        // written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openSettings();
        settings.findViewById(R.id.siCheckUpdate).performClick();
        // With the default server state, the check reports the current version and starts no
        // screen.
        waitUntil(() -> settings.getString(R.string.settingsPage_currentLastVersion).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Raising the upper version makes the server offer the upgrade.
        server.state().upgradeUpper = 2;
        server.state().upgradeVersion = "2.0.0";
        settings.findViewById(R.id.siCheckUpdate).performClick();
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // An earlier download, so that the app's gets a nonzero id as on a device.
        DownloadManager manager = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(server.getBaseUrl() + "images/earlier.png")));
        // The upgrade opens as the home activity with the upgrade action, which shows the dialog.
        LuckyActivity upgrade = (LuckyActivity) next(settings);
        assertEquals(LuckyActivity.ACTION_UPGRADE, upgrade.getIntent().getAction());
        shadowOf(upgrade).getNextStartedActivity(); // the role picker
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("2.0.0"));
        dialog.findViewById(R.id.btnUpgrade).performClick();
        // The upgrade button closes its dialog.
        assertFalse(dialog.isShowing());

        // The download is of the APK that the stand-in serves.
        assertEquals(2, shadowOf(manager).getRequestCount());
        // Index 0 is the earlier request, so the app's request is at index 1.
        DownloadManager.Request request = shadowOf(manager).getRequest(1);
        String link = shadowOf(request).getUri().toString();
        assertEquals(server.getBaseUrl() + "download/lender.apk", link);
        assertEquals("Version 2.0.0", shadowOf(request).getDescription().toString());
        // What the download service would do: fetch the file and report the download complete.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "luckyMoney.apk");
        try (InputStream in = new URL(link).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // A receiver for the download-complete action must be registered, or the broadcast below
        // would reach nothing.
        assertTrue(shadowOf(app()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
        // Id 1 matches the app's request, since the earlier download took the first id.
        upgrade.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        idleFor(10);
        // The stand-in's file is not signed like the app, so nothing is installed.
        assertTrue(apk.length() > 0);
        assertNull(shadowOf(upgrade).getNextStartedActivity());
    }

    @Test
    public void aForcedUpgradeCannotBeCancelled() {
        // Setting a lower version bound together with a message makes the server demand the
        // upgrade.
        server.state().upgradeUpper = 3;
        server.state().upgradeLower = 2;
        server.state().upgradeForcing = "此版本已停止服务";
        openSettings();
        settings.findViewById(R.id.siCheckUpdate).performClick();
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        next(settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("此版本已停止服务"));
        // Cancel keeps the dialog open and only shows the must-upgrade toast.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(settings.getString(R.string.upgradeDialog_mustUpgrade), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndHelpLoadFromTheServer() {
        openSettings();
        settings.findViewById(R.id.siAbout).performClick();
        Activity about = next(settings);
        // About and Help load the same company page, told apart only by the tab parameter.
        assertEquals(server.getBaseUrl() + "h5/company?tab=company", lastUrl(about));
        settings.findViewById(R.id.siHelper).performClick();
        assertEquals(server.getBaseUrl() + "h5/company?tab=faqs", lastUrl(next(settings)));
    }

    @Test
    public void serverSwitchStoresTheChosenEnvironment() {
        openSettings();
        SettingsItem item = (SettingsItem) settings.findViewById(R.id.siSelectServer);
        item.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.net_type);
        // The formal server is checked on opening.
        assertEquals(R.id.net_formal, group.getCheckedRadioButtonId());
        // Checking the test button switches the URL type to Development at once and closes the
        // dialog, with no confirm step.
        group.check(R.id.net_test);
        assertEquals(URLChooser.BaseURLType.Development, URLChooser.getBaseUrlType());
        assertFalse(dialog.isShowing());
        assertEquals(settings.getString(R.string.xmlNetSwitchDialog_Test),
                ((TextView) item.findViewById(R.id.txtDescription)).getText().toString());
    }

    @Test
    public void feedbackMailAttachesTheCrashLogOrSaysThereIsNoMailApp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Records a crash so that a log file exists to attach.
        CrashLogStore.getInstance().handleException(new IllegalStateException("boom"), true);
        openSettings();
        settings.findViewById(R.id.siFeedback).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("mobilefeedback@lender.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The crash text stays out of the mail body and appears only in the attached log, while
        // the body carries the account id on its own line.
        assertFalse(mail.getStringExtra(Intent.EXTRA_TEXT).contains("boom"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\nAccount ID: " + server.state().demo().aid + "\n"));
        Uri log = mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(log.getPath().endsWith("Download/dr_crash_log.txt"));
        String attached = new String(Files.readAllBytes(new File(log.getPath()).toPath()), "UTF-8");
        assertTrue(attached.contains("crash log") && attached.contains("IllegalStateException: boom"));

        // With this set, Robolectric throws ActivityNotFoundException for intents no activity
        // resolves, which is the case the app reports with its no-mail toast.
        shadowOf(app()).checkActivities(true);
        settings.findViewById(R.id.siFeedback).performClick();
        assertEquals(settings.getString(R.string.settingsPage_noEmailClient), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsDialsTheServiceNumberOrSaysWeChatIsMissing() {
        openSettings();
        settings.findViewById(R.id.siContactUs).performClick();
        Activity contact = next(settings);
        contact.findViewById(R.id.layoutPhone).performClick();
        Activity call = next(contact);
        // The call button starts a dial intent with the service number and then closes the call
        // screen.
        call.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        assertTrue(call.isFinishing());

        contact.findViewById(R.id.layoutWeixin).performClick();
        Activity guard = next(contact);
        // With no app able to take the request, the guard screen shows its missing-app alert.
        findButton(guard.getWindow().getDecorView(), guard.getString(R.string.settingsweixinGuard_openWechat)).performClick();
        assertEquals(guard.getString(R.string.settingsweixinGuard_noWechatApp),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void personalCenterShowsTheProfileUnreadCountAndRealName() {
        Activity home = loginAsDemo();
        PersonalCenterActivity center = (PersonalCenterActivity) openPersonalCenter(home);
        TextView unread = (TextView) center.findViewById(R.id.siMsg).findViewById(R.id.txtNumber);
        // The badge must match the number of unread messages the server holds for the demo
        // account, and there must be at least one.
        long count = server.state().demo().msgs.stream().filter(m -> !m.read).count();
        waitUntil(() -> unread.getText().toString().equals(String.valueOf(count)));
        assertTrue(count > 0 && unread.isShown());
        String shown = texts(center.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1001") && shown.contains(center.getString(R.string.fragmentPersonalCenter_siRealNameAuth)));
        // The phone is masked down to its first three and last four digits.
        assertTrue(shown, shown.contains("138****8000"));

        center.findViewById(R.id.siRealName).performClick();
        Activity realName = next(center);
        assertTrue(realName instanceof RealNameAuthShowActivity);
        assertEquals("张三", ((TextView) realName.findViewById(R.id.txtRealName)).getText().toString());
        // The ID number is masked down to its first four and last four characters.
        assertEquals("1101**********1234", ((TextView) realName.findViewById(R.id.txtIdNumber)).getText().toString());
    }

    private static String lastUrl(Activity web) {
        // Reads the last URL loaded into the page's WebView through its Robolectric shadow.
        return shadowOf((WebView) web.findViewById(R.id.web_page)).getLastLoadedUrl();
    }
}
