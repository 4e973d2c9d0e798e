/*
 * Hashes a string with MD5 and returns the digest as the concatenated signed decimal values of its
 * bytes, or an empty string if MD5 is unavailable.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String content) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            AppLog.logException(e);
            return "";
        }
        // getBytes uses the platform default charset, so for non-ASCII text the hash depends on
        // it.
        md5.update(content.getBytes());
        return bytesToString(md5.digest());
    }

    private static String bytesToString(byte[] tmp){
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<tmp.length;i++){
            // Each byte is appended as a signed decimal, so 0xFF gives "-1" and 0x0A gives "10",
            // and the output length varies.
            buffer.append(tmp[i]);
        }
        return buffer.toString();
    }
}
