/*
 * Keeps the VIP level, points, status and last check time in the "KEY_VIP" preferences file,
 * prefixing keys with the current user's getAid() so each account has its own values. Every write
 * uses a synchronous commit(). Errors such as a missing user profile are swallowed: the getters
 * then return 0 or false, and the writers store nothing. setFlag writes its key as given, without
 * the user prefix, while isVip reads the key made of the aid alone.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solmero.lender.DRApplication;
import com.solmero.lender.context.UserProfileUtils;

public class VipStorage {

    public static void setVipLevel(int level) {
        try {
            ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").edit().putInt(UserProfileUtils.getInstance().getUserProfile().getAid() + "vipLevel", level).commit();
        }catch (Exception e) {
        }
    }

    public static void setVipPoints(long points) {
        try {
            ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").edit().putLong(UserProfileUtils.getInstance().getUserProfile().getAid() + "vipPoints", points).commit();
        }catch (Exception e) {
        }
    }

    public static void setFlag(String key, boolean value) {
        try {
            ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").edit().putBoolean(key, value).commit();
        }catch (Exception e) {
        }
    }

    public static boolean isVip() {
        try {
            return ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").getBoolean(UserProfileUtils.getInstance().getUserProfile().getAid() + "", false);
        }catch (Exception e) {
            return false;
        }
    }

    public static int getVipLevel() {
        try {
            return ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").getInt(UserProfileUtils.getInstance().getUserProfile().getAid() + "vipLevel", 0);
        }catch (Exception e) {
            return 0;
        }
    }

    public static long getVipPoints() {
        try {
            return ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").getLong(UserProfileUtils.getInstance().getUserProfile().getAid() + "vipPoints", 0);
        }catch (Exception e) {
            return 0;
        }
    }

    public static boolean isVipCheckedToday() {
        // Compares the yyyy-MM-dd strings of the stored time and of now, so "today" follows the
        // device's local calendar day. An account with no stored time compares against the date of
        // the epoch and gets false. Any exception returns true, reporting the check as already
        // done.
        SharedPreferences preferences = ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP");
        try {
            long last = preferences.getLong(UserProfileUtils.getInstance().getUserProfile().getAid() + "lastTime", 0);
            String lastStr = FormatUtils.formatDate(last);
            String nowStr = FormatUtils.formatDate(System.currentTimeMillis());

            return nowStr.equals(lastStr);
        } catch (Exception e) {
            return true;
        }
    }

    public static void markVipCheckedToday() {
        try {
            // Pairs with isVipCheckedToday: storing the current time makes it return true until
            // the local date changes.
            ObjectCache.getPreferences(DRApplication.getInstance(), "KEY_VIP").edit().putLong(UserProfileUtils.getInstance().getUserProfile().getAid() + "lastTime", (System.currentTimeMillis())).commit();
        }catch (Exception e) {
        }
    }

}
