/*
 * Stores Java-serialized objects in app-private files and hands out SharedPreferences. Each key is
 * Base64-encoded to form a file name; saveObject, loadObject and deleteObject all apply the same
 * encoding, so they find the same file for a given key. A failed write or read deletes the file,
 * so later loads return null instead of failing on broken data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmero.lender.DRApplication;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存类，依赖于SharedPreference或者文件存取的对象存取。
 */
public class ObjectCache {

    public static SharedPreferences getDefaultPreferences() {
        Context context = DRApplication.getInstance();
        // The default preferences file is named after the app's package name.
        return getPreferences(context, context.getPackageName());
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveObject(Context context, String key, Object obj) {
        // A null context or an empty key makes the call do nothing.
        if (context == null || StringUtils.isEmpty(key)) {
            return;
        }

        if (obj == null) {
            deleteObject(context, key);
        }

        String encodedKey = Base64Util.encodeToString(key.getBytes());

        FileOutputStream os = null;
        ObjectOutputStream oos = null;

        try {
            os = context.openFileOutput(encodedKey, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(os);
            oos.writeObject(obj);
        } catch (IOException e) {
            AppLog.logException(e);
            // A partly written file is removed so that loadObject cannot later fail on truncated
            // data.
            context.deleteFile(encodedKey);
        }finally {
            // oos is closed before os so that it flushes its buffer into the underlying stream
            // first.
            closeQuietly(oos, os);
        }
    }
    private static void closeQuietly(Closeable... ca){
        if(ca!=null){
            for(Closeable c:ca)
            {
                if(c!=null) {
                    try {
                        c.close();
                    } catch (IOException e) {
                        AppLog.logException(e);
                    }
                }
            }
        }
    }

    public static <T> T loadObject(Context context, String key) {
        if (context == null || StringUtils.isEmpty(key)) {
            return null;
        }

        String encodedKey = Base64Util.encodeToString(key.getBytes());

        T returnValue = null;

        FileInputStream is = null;
        ObjectInputStream ois = null;

        try {
            is = context.openFileInput(encodedKey);
            ois = new ObjectInputStream(is);
            // The cast is unchecked, so a stored object of another type surfaces as a
            // ClassCastException where the caller assigns the result, not here.
            returnValue = (T) ois.readObject();
        } catch (Exception e) {
            // Any failure, including a missing file or an object that no longer deserializes,
            // deletes the entry and returns null.
            context.deleteFile(encodedKey);
            AppLog.logException(e);
        } finally {
            closeQuietly(ois, is);
        }

        return returnValue;
    }

    public static void deleteObject(Context context, String key) {
        if (context == null || StringUtils.isEmpty(key)) {
            return;
        }

        context.deleteFile(Base64Util.encodeToString(key.getBytes()));
    }

}
