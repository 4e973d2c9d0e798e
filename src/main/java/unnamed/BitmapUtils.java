package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Utility method for Bitmap.
 */

public class BitmapUtils {
    /**
     * Compress bitmap to byte[].
     *
     * @param bmp     A Bitmap instance.
     * @param quality The quality may range from 0 (compress most) to 100 (highest
     *                quality).
     * @param recycle If recycle after compression.
     */
    public static byte[] compressToPng(Bitmap bmp, int quality, boolean recycle) {
        // The bitmap is compressed before any recycling, since a recycled bitmap cannot be
        // compressed.
        byte[] data;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, quality, bos);
        if (recycle) {
            bmp.recycle();
        }
        data = bos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the data was already copied.
            bos.close();
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return data;

    }

    /**
     * Compress bitmap to byte[].
     *
     * @param bmp A Bitmap instance.
     * @param recycle If recycle after compression.
     */
    public static byte[] compressToPng(Bitmap bmp, boolean recycle) {
        byte[] data;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Same as the other overload, with quality 100.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        if (recycle) {
            bmp.recycle();
        }
        data = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return data;
    }
}
