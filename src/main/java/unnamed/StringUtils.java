package unnamed;

/**
 * Empty and blank checks for text.
 */
public class StringUtils {
    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" or text of white space only. */
    public static boolean isBlank(CharSequence text) {
        // trim() strips only characters up to U+0020. Text made only of other spaces, such as
        // U+3000, counts as not blank.
        return text == null || text.toString().trim().length() == 0;
    }
}
