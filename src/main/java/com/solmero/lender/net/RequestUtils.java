package com.solmero.lender.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.AppLog;
import unnamed.ObjectCache;
import unnamed.StringUtils;

/**
 * Session and preference helpers shared by the screens: the gesture-lock state, the account-safety
 * prompts, stored strings, error texts and loan status names.
 */
public class RequestUtils {

    /**
     * Loan statuses as the server names them, each with its display text.
     */
    public enum LoanStatus {
        /**
         * The constant names must match the server's status strings, because toLoanStatus compares
         * names ignoring case. Renaming a constant makes that status show as raw text.
         */
        INFUNDING(R.string.loanStatus_inFunding),
        CURRENT(R.string.loanStatus_current),
        LATE(R.string.loanStatus_late),
        DEFAULTED(R.string.loanStatus_defaulted),
        FINISHED(R.string.loanStatus_finished);

        private final int label;

        LoanStatus(int label) {
            this.label = label;
        }

        /**
         * The status with that name (any case), or null for an unknown or missing one.
         */
        public static LoanStatus toLoanStatus(String status) {
            for (LoanStatus loanStatus : values()) {
                // equalsIgnoreCase is false for null, so a null status falls through to the null
                // return.
                if (loanStatus.name().equalsIgnoreCase(status)) {
                    return loanStatus;
                }
            }
            return null;
        }
    }

    private static final String PREFS_ACCOUNT_SAFE = "accountSafe";
    private static final String KEY_ACCOUNT_SAFE_TIP = "accountSafeTip";
    private static final String KEY_NEED_RESET_GESTURE = "needResetGesture";

    /**
     * When the user last proved who they are in this process (gesture, password or a new gesture);
     * 0 until then, which means the gesture lock is due.
     */
    private static long appLeaveTime;

    public static boolean isBlank(String s) {
        return StringUtils.isBlank(s);
    }

    public static String getStringPreference(String prefsName, String key) {
        return ObjectCache.getPreferences(DRApplication.getInstance(), prefsName).getString(key, null);
    }

    public static void putStringPreference(String prefsName, String key, String value) {
        // commit writes synchronously, so the value is stored when this returns, and the calling
        // thread waits for the write.
        ObjectCache.getPreferences(DRApplication.getInstance(), prefsName).edit().putString(key, value).commit();
    }

    /**
     * Drops the saved gesture and the access token it protects, and with them the gesture setting,
     * so the next start asks for a login.
     */
    public static void clearUserSession(Context context) {
        DRApplication.getInstance().getServiceManager().clearGesture();
        DRApplication.getInstance().getServiceManager().clearToken();
        // Without this, isGestureEnabled would stay true and shouldShowGestureLock would ask for a
        // gesture that has just been cleared.
        ServiceContext.getInstance().setGestureEnabled(false);
    }

    /**
     * The user has just been identified, so the gesture lock is not due.
     */
    public static void clearAppLeaveTime(Context context) {
        // Any nonzero time ends the lock for the rest of the process. The value is only ever
        // compared with 0.
        appLeaveTime = System.currentTimeMillis();
    }

    /**
     * True when the account uses the gesture lock and the user has not unlocked in this process.
     */
    public static boolean shouldShowGestureLock(Activity activity) {
        // appLeaveTime is static and set only by clearAppLeaveTime, so a new process with the
        // gesture enabled always shows the lock.
        return isGestureEnabled() && appLeaveTime == 0;
    }

    public static boolean isGestureEnabled() {
        return ServiceContext.prefs().getBoolean(ServiceContext.KEY_GESTURE_ENABLED, false);
    }

    /**
     * Starts the screen with the calling screen's simple name in the "fromActivity" extra.
     */
    public static void startActivityWithSource(Activity source, Class<?> target) {
        Intent intent = new Intent(source, target);
        intent.putExtra("fromActivity", source.getClass().getSimpleName());
        source.startActivity(intent);
    }

    /**
     * The text to show for a failed reply: the server's errors, else a no-connection or an unknown
     * error message.
     */
    public static String getErrorMessage(APIResponse<?> response, Context context) {
        // A null response counts as an unknown error, never as a lost connection.
        String message = response == null ? null : response.getErrorMessage();
        if (isBlank(message)) {
            if (response != null && response.getResultCode() == APIResponse.ResultCode.NoConnection) {
                message = context.getString(R.string.noInternetConnectivity);
            } else {
                message = context.getString(R.string.errorUnknown);
            }
        }
        return message;
    }

    /**
     * The display text of a loan status, or the status itself when it is not a known one.
     */
    public static String getLoanStatusText(String status) {
        LoanStatus loanStatus = LoanStatus.toLoanStatus(status);
        return loanStatus == null ? status : DRApplication.getInstance().getString(loanStatus.label);
    }

    /**
     * The rate text of a plan from the string resource "planRate_&lt;planId&gt;", or the fallback
     * when there is none.
     */
    public static String getPlanRate(Context context, long planId, String fallback) {
        // getIdentifier returns 0 when there is no such resource. For example, planId 12 looks up
        // "planRate_12".
        int id = context.getResources().getIdentifier("planRate_" + planId, "string", context.getPackageName());
        return id == 0 ? fallback : context.getString(id);
    }

    private static SharedPreferences accountSafePrefs(Context context) {
        return ObjectCache.getPreferences(context, PREFS_ACCOUNT_SAFE);
    }

    /**
     * Whether the user should be offered to protect the account with a gesture.
     */
    public static void setAccountSafeTip(Context context, boolean show) {
        accountSafePrefs(context).edit().putBoolean(KEY_ACCOUNT_SAFE_TIP, show).commit();
    }

    /**
     * Whether the user should be asked to draw a new gesture.
     */
    public static void setNeedResetGesture(Context context, boolean needReset) {
        accountSafePrefs(context).edit().putBoolean(KEY_NEED_RESET_GESTURE, needReset).commit();
    }

    /**
     * Forgets both account-safety prompts.
     */
    public static void clearAccountSafe(Context context) {
        // clear removes every key of these preferences, both prompt flags included.
        accountSafePrefs(context).edit().clear().commit();
    }

    public static void logError(String tag, Exception e) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // string.
        AppLog.logErrorWithThrowable(tag, String.valueOf(e.getMessage()), e);
    }
}
