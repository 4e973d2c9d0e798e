package com.solmero.lender.context;

import android.content.SharedPreferences;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.api_v2.content.UserProfile;

import java.io.Serializable;

import unnamed.ObjectCache;

/**
 * The signed-in user's profile, kept in memory and in the app's files so it outlives the process,
 * plus the user's lucky-money role and figures (per user id) and the last user id that logged in.
 */
public class UserProfileUtils {

    /**
     * The stored record of the signed-in user.
     */
    public static class UserInfo implements Serializable {
        /**
         * UserInfo is Serializable; keep this value fixed so stored records stay readable.
         */
        private static final long serialVersionUID = 1L;

        private final UserProfile userProfile;

        UserInfo(UserProfile userProfile) {
            this.userProfile = userProfile;
        }

        public UserProfile getUserProfile() {
            return userProfile;
        }
    }

    private static final String OBJECT_KEY = "userInfo";
    private static final String PREFS = "userProfile";
    private static final String KEY_LAST_USER_ID = "lastUserId";

    private static UserProfileUtils instance;

    /**
     * In-memory copy, read from the file on first use.
     */
    private UserInfo userInfo;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized UserProfileUtils getInstance() {
        if (instance == null) {
            instance = new UserProfileUtils();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ObjectCache.getPreferences(DRApplication.getInstance(), PREFS);
    }

    /**
     * The stored user record, or null when none is stored (never logged in, logged out, or lost).
     */
    public UserInfo loadUserInfo() {
        if (userInfo == null) {
            // If nothing is stored this stays null, and the next call reads the file again.
            userInfo = ObjectCache.loadObject(DRApplication.getInstance(), OBJECT_KEY);
        }
        return userInfo;
    }

    public UserProfile getUserProfile() {
        UserInfo info = loadUserInfo();
        return info == null ? null : info.getUserProfile();
    }

    /**
     * Stores the profile; null deletes the stored one.
     */
    public void updateUserProfile(UserProfile profile) {
        // Memory and file are changed together, so they stay in step.
        if (profile == null) {
            userInfo = null;
            ObjectCache.deleteObject(DRApplication.getInstance(), OBJECT_KEY);
        } else {
            userInfo = new UserInfo(profile);
            ObjectCache.saveObject(DRApplication.getInstance(), OBJECT_KEY, userInfo);
        }
    }

    /**
     * The id of the last user who logged in (login name, or aid for a third-party login); it stays
     * after logout.
     */
    public String getLastUserId() {
        return prefs().getString(KEY_LAST_USER_ID, null);
    }

    public void saveLastUserId(String userId) {
        // commit writes synchronously, so the id is stored when this returns.
        prefs().edit().putString(KEY_LAST_USER_ID, userId).commit();
    }

    private String getUserValue(String key) {
        // Keys carry the last user id as a prefix: for id 42 the key is "42.avatarId". Values of
        // earlier users remain under their own ids. With no last id the prefix is "null.". Call
        // saveLastUserId before saving values for a new user.
        return prefs().getString(getLastUserId() + "." + key, null);
    }

    private void saveUserValue(String key, String value) {
        prefs().edit().putString(getLastUserId() + "." + key, value).commit();
    }

    public String getAvatarId() {
        return getUserValue("avatarId");
    }

    public void saveAvatarId(String avatarId) {
        saveUserValue("avatarId", avatarId);
    }

    public String getUserName() {
        return getUserValue("userName");
    }

    public void saveUserName(String userName) {
        saveUserValue("userName", userName);
    }

    public String getTotalWealth() {
        return getUserValue("totalWealth");
    }

    public void saveTotalWealth(String totalWealth) {
        saveUserValue("totalWealth", totalWealth);
    }

    public String getAccEarnings() {
        return getUserValue("accEarnings");
    }

    public void saveAccEarnings(String accEarnings) {
        saveUserValue("accEarnings", accEarnings);
    }
}
