package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Show toast messages.
 */

public class ToastUtils {
    /**
     * Show formatted message using Context.getString().
     * @param context the environment.
     * @param messageId String format && id.
     * @param params format arguments.
     */
    public static void showFormattedToast(Context context, int messageId, Object... params) {
        // params fill the format placeholders in the string resource.
        String message = context.getString(messageId, params);
        showToast(context, message);
    }

    /**
     * Show a message.
     * @param context the environment.
     * @param message message
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Show a message for a long time.
     * @param context the environment.
     * @param message message
     */
    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Do nothing as this toast.
     * @param context the environment.
     * @param message message
     */
    public static void showNothing(Context context, String message) {
    }
}
