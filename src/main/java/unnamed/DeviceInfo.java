/*
 * Static helpers that report the OS, device model, app version and channel, and show or hide the
 * soft keyboard. Version lookups read the app's own PackageInfo. The channel is read from
 * application meta-data through the DRApplication instance, so that instance must exist before
 * getChannel is called. Several methods are aliases of others.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmero.lender.DRApplication;

/**
 * Facts about the device and the installed app, sent with requests and feedback, and the soft
 * keyboard helpers.
 */
public class DeviceInfo {
    private static final String CLIENT_TYPE = "Android";
    /** Push service that delivers the app's messages. */
    private static final String MSG_CHANNEL = "umeng";

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        // For example, release 8.1.0 on SDK 27 gives "Android 8.1.0 (API 27)".
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getDeviceName() {
        // Manufacturer and model are joined by a single space, with no deduplication when the
        // model already starts with the manufacturer.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getClientType() {
        return CLIENT_TYPE;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed, so a lookup miss becomes an
            // unchecked exception instead of being handled.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /** The distribution channel, the application meta-data UMENG_CHANNEL; "" when not set. */
    public static String getChannel() {
        Context context = DRApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Any meta-data type is accepted and converted with toString, so an integer channel
            // such as 1001 comes back as "1001". A missing bundle and a missing key both give "".
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannelId() {
        return getChannel();
    }

    /** The id this install is known by to the server. */
    public static String getDeviceToken() {
        // Delegates to UuidStore, so the token is whatever value UuidStore returns.
        return UuidStore.getUuid();
    }

    public static String getMsgChannel() {
        return MSG_CHANNEL;
    }

    /** The app checks for its own upgrades on every channel. */
    public static boolean isUpdateHidden() {
        return false;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token is used, so the view must be attached to a window for the
        // keyboard to be hidden.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a request the user did not make directly. The view should
        // already hold focus.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
