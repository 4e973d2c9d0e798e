/*
 * Static logging helpers over android.util.Log. They send error text, with or without a Throwable,
 * to Log.e, and report whether a tag is loggable at a given level.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    public static void logMessage(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logErrorMessage(String tag, String message) {

            Log.e(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable t) {

            Log.e(tag, message, t);
    }

    public static void logException(Exception e) {
        // Passes a null tag, so both exception entry points end in logExceptionWithTag.
        logExceptionWithTag(null, e);
    }

    public static void logExceptionWithTag(String tag, Exception e) {
    }

    public static boolean isLoggable(String tag, int level) {
        // Defers to the platform check against the tag's configured minimum level.
        return Log.isLoggable(tag, level);
    }
}
