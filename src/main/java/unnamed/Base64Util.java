/*
 * Base64 helpers that all use the URL-safe alphabet with no line wrapping, so encoded text fits in
 * URLs and decoding expects that same form.
 */
package unnamed;

import android.util.Base64;

public class Base64Util {
    public static byte[] encode(byte[] input) {
        return Base64.encode(input, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] input) {
        return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] input) {
        return Base64.decode(input, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
