/*
 * Returns the crash log path as a fixed file name in the public Downloads directory. It returns
 * null when external storage is not mounted, so callers must handle a null path.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public final class StorageUtil {
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static String getCrashLogPath() {
        if (isExternalStorageMounted()) {
            File downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            return downloadPath.getAbsolutePath() + "/dr_crash_log.txt";
        }
        return null;
    }
}
