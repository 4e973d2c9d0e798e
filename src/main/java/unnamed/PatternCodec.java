package unnamed;

import android.content.Context;
import android.os.FileObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utilities for the lock pattern and its settings.
 */
public class PatternCodec {

    /**
     * Shared by every instance and updated from the observer's thread, hence atomic.
     */
    static final AtomicBoolean gestureSet = new AtomicBoolean(false);

    static final AtomicBoolean tokenSet = new AtomicBoolean(false);

    /**
     * Assigned by the first constructor call only; later instances reuse these files and
     * observers.
     */
    static File gestureFile;

    static File tokenFile;

    private static FileObserver gestureObserver;

    private static FileObserver tokenObserver;

    /**
     * Used to compute Matrix Code
     */
    private static int encodeCell(PatternCell cell) {
        // Numbers the cells 1 to 9 row by row on a 3x3 grid. For example, row 1, column 2 gives
        // 1*3+2+1 = 6.
        return cell.getRow() * 3 + cell.getColumn() + 1;
    }

    /**
     * Serialize a pattern.
     *
     * @param pattern The pattern.
     * @return The pattern in string form.
     */
    public static String patternToString(List<PatternCell> pattern) {
        // A null pattern serializes to an empty string.
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();
        byte[] bs = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            PatternCell cell = pattern.get(i);
            // Stores one raw byte per cell, numbered 0 to 8 (row 2, column 0 gives 6). This is not
            // the 1-to-9 digit string patternKey builds.
            bs[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return new String(bs);
    }

    /**
     * Deserialize a pattern.
     *
     * @param string The pattern serialized with {@link #patternToString}.
     * @return The pattern.
     */
    public static List<PatternCell> stringToPattern(String string) {
        final List<PatternCell> res = new ArrayList<PatternCell>();
        // Each byte decodes with b/3 as the row and b%3 as the column, so byte 7 gives row 2,
        // column 1.
        final byte[] chars = string.getBytes();
        for (int i = 0; i < chars.length; i++) {
            byte b = chars[i];
            res.add(PatternCell.of(b / 3, b % 3));
        }
        return res;
    }

    /**
     * @param context context whose files directory holds the key files
     */
    public PatternCodec(Context context) {
        String base = context.getFilesDir().getAbsolutePath();
        // Only the first instance sets up files and observers. The static fields keep them for the
        // whole process, so later contexts' directories are not used.
        if (gestureFile == null) {
            gestureFile = new File(base, "gesture.key");
            // Seeds the flag from the current file size, because the observer reports only later
            // changes.
            gestureSet.set(gestureFile.length() > 0);
            // Both observers watch the same directory and check both names, so each event updates
            // the flags twice.
            gestureObserver = new GestureFileObserver(base, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO
                    | FileObserver.CREATE | FileObserver.DELETE);
            gestureObserver.startWatching();
        }
        if (tokenFile == null) {
            tokenFile = new File(base, "token.key");
            tokenSet.set(tokenFile.length() > 0);
            tokenObserver = new GestureFileObserver(base, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO
                    | FileObserver.CREATE | FileObserver.DELETE);
            tokenObserver.startWatching();
        }
    }

    private void writeFile(byte[] hash, File file) {
        try {
            // "rwd" makes each write of content reach the device before the call returns.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            if (hash == null) {
                // A null hash empties the file instead of deleting it; the length checks then read
                // it as not set.
                raf.setLength(0);
            } else {
                raf.write(hash, 0, hash.length);
                // Cuts off leftover bytes from a longer earlier value.
                raf.setLength(hash.length);
            }
            raf.close();
        } catch (FileNotFoundException fnfe) {
            AppLog.logErrorMessage("LockPatternUtils", "Unable to save lock pattern to " + file.getName());
        } catch (IOException ioe) {
            AppLog.logErrorMessage("LockPatternUtils", "Unable to save lock pattern to " + file.getName());
        }
    }

    /**
     * @return the file's contents, or an empty array if nothing was read
     * @throws IOException
     */
    private byte[] readFile(File file) throws IOException {
        // A missing file throws FileNotFoundException here, which callers receive as an
        // IOException.
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        byte[] stored = new byte[(int) raf.length()];
        int got = raf.read(stored, 0, stored.length);
        raf.close();
        // A zero-length file reads 0 or -1 bytes and comes back as the shared empty array.
        if (got <= 0) {
            stored = EMPTY_BYTE_ARRAY;
        }
        return stored;
    }

    /**
     * Used to calculate the encoded value of specific string
     */
    private static byte[] sha256(String in) throws NoSuchAlgorithmException {
        // Hashes the Base64 form of the string's bytes, not the raw bytes, so a stored hash
        // matches only values derived the same way.
        return MessageDigest.getInstance("SHA-256").digest(Base64Util.encode(in.getBytes()));
    }

    /**
     * Used to calculate the corresponding Matrix Code of the gesture
     */
    private static byte[] hashPattern(List<PatternCell> pattern) throws NoSuchAlgorithmException {
        // A null pattern gives a null hash, which writeFile treats as clearing the file.
        return pattern == null ? null : sha256(patternKey(pattern));
    }

    /**
     * @return the gesture
     */
    private static String patternKey(List<PatternCell> pattern) {
        // Concatenates the decimal cell numbers: cells (0,0), (1,1), (2,2) give "159". A null
        // pattern throws NullPointerException.
        String patternKey = "";
        for (PatternCell cell : pattern) {
            patternKey += encodeCell(cell);
        }
        return patternKey;
    }

    private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /**
     * Save token to token file
     */
    public void saveToken(String token, List<PatternCell> pattern) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is the pattern's digit string, so decryptToken needs the same gesture.
        byte[] bs = encrypt(token, patternKey(pattern));
        writeFile(bs, tokenFile);
    }

    /**
     * @return true if a gesture and the token it unlocks are both saved, so the gesture can sign
     * the user back in
     */
    public boolean isLoggedIn() {
        // Both flags come only from file sizes; contents are not checked here.
        return gestureSet.get() && tokenSet.get();
    }

    /**
     * @return true if user set a gesture
     */
    public boolean isGestureSet() {
        return gestureSet.get();
    }

    /**
     * Encrypt token with the given key
     */
    public byte[] encrypt(String token, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The AES key is the 32-byte SHA-256 of the Base64 form of the key string.
        SecretKeySpec secretKeySpec = new SecretKeySpec(sha256(key), "AES");
        // "AES" alone picks the provider's default mode and padding, so decryptToken must use the
        // same transformation string.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        // The Base64 form of the token is what gets encrypted, so decrypting yields Base64 text.
        return cipher.doFinal(Base64Util.encode(token.getBytes()));
    }

    public void clearGesture() {
        try {
            // With null, hashPattern returns before calling sha256, so this path writes an empty
            // file.
            saveGesture(null);
        } catch (NoSuchAlgorithmException e) {
            AppLog.logException(e);
        }
    }

    public void clearToken() {
        writeFile(null, tokenFile);
    }

    public void saveGesture(List<PatternCell> pattern) throws NoSuchAlgorithmException {
        writeFile(hashPattern(pattern), gestureFile);
    }

    /**
     * Check whether the present gesture matchs with the saved gesture.
     *
     * @param pattern
     * @return true means match success or no gesture saved, false otherwise
     */
    public boolean matchesGesture(List<PatternCell> pattern) throws IOException, NoSuchAlgorithmException {
        byte[] stored = readFile(gestureFile);
        // With no saved hash, every pattern counts as a match, as stated above.
        return (stored.length <= 0) ? true : Arrays.equals(stored, hashPattern(pattern));
    }

    /**
     * Try to decrypt saved token with the gesture provided
     */
    public byte[] decryptToken(List<PatternCell> pattern) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key must be derived exactly as in encrypt; the result is the Base64 form of the
        // token.
        byte[] bs = readFile(tokenFile);
        String key = patternKey(pattern);
        SecretKeySpec secretKeySpec = new SecretKeySpec(sha256(key), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(bs);
    }
}
