/*
 * Reads a bundled asset as UTF-8 text, and writes a string to a file as UTF-8, replacing any
 * existing file. Both report failure through their return value instead of throwing.
 */
package unnamed;

import android.content.res.Resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class FileUtils {
    public static String readAsset(Resources resources, String assetPath) {
        // Stays empty if opening or reading fails, so callers get an empty string rather than
        // null.
        String result = "";
        try {
            InputStream in = resources.getAssets().open(assetPath);
            // 获取文件的字节数
            int lenght = in.available();
            // 创建byte数组
            byte[] buffer = new byte[lenght];
            // 将文件中的数据读到byte数组中
            in.read(buffer);
            result = new String(buffer, "utf-8");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean writeFile(String fileName, String contents) {
        FileOutputStream out = null;
        try {
            File newFile = new File(fileName);

            // Missing parent directories are created first. If the name has no parent directory,
            // getParentFile returns null; the resulting exception reaches the generic handler
            // below and the method returns false.
            if (!newFile.getParentFile().exists())
                newFile.getParentFile().mkdirs();
            // An existing file is deleted and recreated, so the contents replace it rather than
            // append.
            if (newFile.exists())
                newFile.delete();
            newFile.createNewFile();

            out = new FileOutputStream(newFile);
            out.write(contents.getBytes("utf-8"));
            return true;
        } catch (FileNotFoundException e) {
            AppLog.logException(e);
            return false;
        } catch (UnsupportedEncodingException e) {
            AppLog.logException(e);
            return false;
        } catch (IOException e) {
            AppLog.logException(e);
            return false;
        }catch (Exception e) {
            AppLog.logException(e);
            return false;
        }finally {
            // Closes the stream whether writing succeeded or not. A close failure is only logged
            // and does not change the value already being returned.
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    AppLog.logException(e);
                }
            }
        }
    }
}
