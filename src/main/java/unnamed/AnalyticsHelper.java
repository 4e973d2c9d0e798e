/*
 * Static wrappers over MobclickAgent that report activity pauses and resumes, page starts and
 * ends, and named events with a label to the analytics library. Page starts and ends are also
 * written to the debug log under the "UM" tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.solmero.lender.DRApplication;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {
    public static void onPause(Activity act) {
        MobclickAgent.onPause(act);
    }

    public static void initAnalytics(Context context) {

        // Turns off the library's automatic activity duration tracking, so page timing comes from
        // the onPageStart and onPageEnd calls.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode(false);

        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    public static void onPageStart(String name) {
        MobclickAgent.onPageStart(name);
        AppLog.logDebug("UM", "start:" + name);
    }

    public static void onEvent(String name, String lable) {
        MobclickAgent.onEvent(DRApplication.getInstance(), name, lable);
    }

    public static void onResume(Activity act) {
        MobclickAgent.onResume(act);

    }

    public static void onPageEnd(String name) {
        MobclickAgent.onPageEnd(name);
        AppLog.logDebug("UM", "end:" + name);
    }
}
