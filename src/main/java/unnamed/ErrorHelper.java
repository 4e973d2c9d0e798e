package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.solmero.lender.ui.account.AccountLoginActivity;

import solmero.com.R;

/**
 * Turns request failures into user messages and sends the user to sign in when the session is gone.
 */
public class ErrorHelper {
    /** The message for a transport error, or null when the error has none for the user. */
    public static String getErrorMessage(Throwable error, Context context) {
        // Volley's TimeoutError is not a NetworkError, so both are checked. Other failures give
        // null for the caller to handle.
        if (error instanceof NetworkError || error instanceof TimeoutError) {
            return context.getString(R.string.noInternetConnectivity);
        }
        return null;
    }

    /** Opens the login screen, telling it under "requestToken" whether the token expired. */
    public static void handleLoginRequired(Activity activity, boolean tokenExpired) {
        // Without an activity, neither the toast nor the login screen is shown.
        if (activity == null) {
            return;
        }
        ToastUtils.showFormattedToast(activity, R.string.needRelogin);
        Intent intent = new Intent(activity, AccountLoginActivity.class);
        intent.putExtra("requestToken", tokenExpired);
        // The login screen opens on top, and the current activity is not finished.
        activity.startActivity(intent);
    }
}
