/*
 * Supplies one identifier per install: a random UUID stored in the "DR_APP" preferences and kept
 * in a static field after the first lookup.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solmero.lender.DRApplication;

import java.util.UUID;

public class UuidStore {
    private static String uuid;

    public static String getUuid() {
        // After the first call, the value comes from memory without touching preferences.
        if (uuid != null) {
            return uuid;
        }

        SharedPreferences preferences = ObjectCache.getPreferences(DRApplication.getInstance(), "DR_APP");

        uuid = preferences.getString("sl_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the new value is saved before it is returned.
            preferences.edit().putString("sl_uuid", uuid).commit();
        }

        AppLog.logDebug("DR_APP", "---sl_uuid: " + uuid);
        return uuid;
    }
}
