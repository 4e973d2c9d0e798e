package com.solmero.lender.net;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solmero.lender.DRApplication;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;
import com.solmero.lender.net.api_v2.content.UserProfile;

import unnamed.ObjectCache;

/**
 * The signed-in state of this process: how and under which name the user logged in, when the server
 * session was last confirmed, and the account's gesture-lock setting. The login is also kept in the
 * "session" preferences so the gesture lock can restore it in a later process (refreshLoginState).
 */
public class ServiceContext {

    public enum LoginType {
        NormalLoggedIn, ThirdPartyLoggedIn
    }

    /**
     * PREFS and KEY_GESTURE_ENABLED are package-visible so that RequestUtils reads the gesture
     * setting from the same file.
     */
    static final String PREFS = "session";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_LOGIN_NAME = "loginName";
    static final String KEY_GESTURE_ENABLED = "gestureEnabled";
    /** How long the server keeps a session without a login, in milliseconds. */
    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private static ServiceContext instance;
    /**
     * This is static so the session checks work without the instance. It is 0 until the first
     * login, which reads as timed out.
     */
    private static long lastActivityTime;

    private LoginType loginType;
    private String loginName;
    /**
     * Held only in memory, so a new process starts with false.
     */
    private boolean luckyMoneyJump;
    private UpgradeInfoContent upgradeInfo;

    public static synchronized ServiceContext getInstance() {
        if (instance == null) {
            instance = new ServiceContext();
        }
        return instance;
    }

    static SharedPreferences prefs() {
        return ObjectCache.getPreferences(DRApplication.getInstance(), PREFS);
    }

    public boolean isLoggedIn() {
        // Only loginType marks the login; loginName is null for a third-party login.
        return loginType != null;
    }

    /**
     * Records a login: the way the user signed in, the account name typed (null for a third-party
     * login) and the profile fetched right after.
     */
    public void onLogin(LoginType type, String loginName, UserProfile profile) {
        this.loginType = type;
        this.loginName = loginName;
        UserProfileUtils.getInstance().updateUserProfile(profile);
        // A third-party login has no typed name, so the profile's account id stands in. The
        // profile must therefore be non-null when loginName is empty.
        UserProfileUtils.getInstance().saveLastUserId(
                TextUtils.isEmpty(loginName) ? String.valueOf(profile.getAid()) : loginName);
        // Stored so that refreshLoginState can restore the login in a later process.
        prefs().edit().putString(KEY_LOGIN_TYPE, type.name()).putString(KEY_LOGIN_NAME, loginName).commit();
        // The login itself counts as server confirmation, so isSessionTimedOut is false right
        // after.
        markActivity();
    }

    /**
     * Takes up the login kept from an earlier process, if any.
     */
    public void refreshLoginState() {
        String type = prefs().getString(KEY_LOGIN_TYPE, null);
        // valueOf throws IllegalArgumentException for a stored name no LoginType has. Renaming a
        // constant therefore breaks restoring logins stored under the old name.
        loginType = type == null ? null : LoginType.valueOf(type);
        loginName = prefs().getString(KEY_LOGIN_NAME, null);
    }

    /**
     * Signs out: forgets the login, the stored profile and the session cookies.
     */
    public void logout() {
        loginType = null;
        loginName = null;
        // Zero makes isSessionTimedOut true until the next markActivity.
        lastActivityTime = 0;
        // Removed so that a later refreshLoginState cannot bring the login back.
        prefs().edit().remove(KEY_LOGIN_TYPE).remove(KEY_LOGIN_NAME).commit();
        UserProfileUtils.getInstance().updateUserProfile(null);
        SynchronizedCookieStore.getInstance().clear();
    }

    /**
     * Drops the login of this process only; the kept login stays for the gesture lock.
     */
    public void clearLoginType() {
        // The preferences still hold the type, so refreshLoginState restores it.
        loginType = null;
    }

    public LoginType getLoginType2() {
        return loginType;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * The account's user name from its profile, or else the name used to log in.
     */
    public String getUsername() {
        UserProfile profile = UserProfileUtils.getInstance().getUserProfile();
        if (profile != null && !TextUtils.isEmpty(profile.getUsername())) {
            return profile.getUsername();
        }
        return loginName;
    }

    /**
     * The name to greet the user with: the user name, else the masked phone, else the login name.
     */
    public String getDisplayName() {
        UserProfile profile = UserProfileUtils.getInstance().getUserProfile();
        if (profile != null && !TextUtils.isEmpty(profile.getUsername())) {
            return profile.getUsername();
        }
        if (profile != null && !TextUtils.isEmpty(profile.getMaskedPhone())) {
            return profile.getMaskedPhone();
        }
        return loginName;
    }

    public void setGestureEnabled(boolean enabled) {
        // logout leaves this setting alone; only clearUserSession turns it off.
        prefs().edit().putBoolean(KEY_GESTURE_ENABLED, enabled).commit();
    }

    public void setUpgradeInfo(UpgradeInfoContent upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    /**
     * The account sent in the X-SL-Username header.
     */
    public static String getAccountId() {
        return getInstance().getUsername();
    }

    /**
     * The real name of the signed-in account, or null when it has not been verified.
     */
    public static String getRealName2() {
        UserProfile profile = UserProfileUtils.getInstance().getUserProfile();
        return profile == null ? null : profile.getRealName();
    }

    /**
     * True when the account has verified its real name.
     */
    public static boolean isCertified() {
        return !TextUtils.isEmpty(getRealName2());
    }

    /**
     * Whether the sign-in that led to the current screen opened the lucky-money home (a login screen
     * opened with jumpToLuckyMoney, or a gesture unlock from the start): when true, flows that finish a
     * login or a gesture go back to the lucky-money home rather than to the main screen.
     */
    public static boolean isLuckyMoneyJump() {
        return getInstance().luckyMoneyJump;
    }

    public void setLuckyMoneyJump(boolean luckyMoneyJump) {
        this.luckyMoneyJump = luckyMoneyJump;
    }

    /**
     * Notes that the server has just confirmed the session.
     */
    public static void markActivity() {
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * True when the session has not been confirmed within the server's session lifetime.
     */
    public static boolean isSessionTimedOut() {
        // The timeout is 30 * 60 * 1000 = 1,800,000 ms. A confirmation 1,800,001 ms ago is timed
        // out; one exactly 1,800,000 ms ago still counts as alive.
        return System.currentTimeMillis() - lastActivityTime > SESSION_TIMEOUT;
    }
}
