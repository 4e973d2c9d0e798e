/*
 * Each method forwards to the JsonHelper reader of the same type, so both names give identical
 * results for the same input.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The opt-named reads of JsonHelper, with the same defaults.
 */
public class JsonUtils extends JsonHelper {

    /**
     * Like getString, returns "" rather than null for a missing or null key.
     */
    public static String optString(JSONObject object, String key) {
        return getString(object, key);
    }

    public static double optDouble(JSONObject object, String key) {
        return getDouble(object, key);
    }

    public static int optInt(JSONObject object, String key) {
        return getInt(object, key);
    }

    public static JSONArray optJsonArray(JSONObject object, String key) {
        return getJsonArray(object, key);
    }
}
