/*
 * Each reader checks for a null object first and then uses org.json's opt methods, so none of them
 * throws on a missing key.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads for hand-written deserializers: a missing object, key or JSON null gives the
 * type's default (0, false, "" or null).
 */
public class JsonHelper {

    public static String getString(JSONObject object, String key) {
        // isNull is checked because optString turns JSON null into the text "null". With the
        // check, both a missing key and null give "".
        return object == null || object.isNull(key) ? "" : object.optString(key);
    }

    public static double getDouble(JSONObject object, String key) {
        // A value that is not numeric, such as the text "abc", also gives 0.
        return object == null ? 0 : object.optDouble(key, 0);
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static long getLong(JSONObject object, String key) {
        return object == null ? 0 : object.optLong(key);
    }

    public static boolean getBoolean(JSONObject object, String key) {
        // Short-circuits to false for a null object; optBoolean also accepts the strings "true"
        // and "false".
        return object != null && object.optBoolean(key);
    }

    public static JSONObject getJsonObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        return object == null ? null : object.optJSONArray(key);
    }
}
