package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solmero.lender.base.DeepLinkActivity;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.account.safe.RequestAccountSafeActivity;
import com.solmero.lender.ui.main.MainPages;

/**
 * Moves between the app's screens: the main screen and its pages, links, and the way back.
 */
public class Navigator {
    /** Opens the main screen on the page; a main screen already open comes back to the front. */
    public static void openMainPage(Context context, MainPages page) {
        Intent intent = new Intent(context, MainActivity.class);
        // The page travels as its enum name, so renaming a MainPages constant changes what the
        // main screen receives.
        intent.putExtra(MainActivity.EXTRA_PAGE, page.name());
        // CLEAR_TOP also drops activities above the main screen; with SINGLE_TOP the existing
        // instance gets the page extra through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void navigateTo(Context context, MainPages page) {
        openMainPage(context, page);
    }

    /** Leaves the activity for the main screen's home page. */
    public static void openMain(Activity activity) {
        openMainPage(activity, MainPages.BrowseNotesPage);
        // Finished after starting, so the back key on the main screen does not return to this
        // activity.
        activity.finish();
    }

    public static void openAccount(Activity activity) {
        openMainPage(activity, MainPages.AccountDetailsPage);
        activity.finish();
    }

    /** Goes on into the app once the user is let in. */
    public static void navigate(Activity activity) {
        openMain(activity);
    }

    /** Follows a link: app links open their screen, tel:, sms: and mailto: go to the system. */
    public static void navigate(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        Intent intent;
        // Scheme checks ignore case; a URL without a scheme gives null, which matches nothing and
        // falls through to ACTION_VIEW.
        if ("solmero".equalsIgnoreCase(scheme)) {
            // App links go to DeepLinkActivity inside the app, not to any outside handler.
            intent = new Intent(Intent.ACTION_VIEW, uri, activity, DeepLinkActivity.class);
        } else if ("tel".equalsIgnoreCase(scheme)) {
            intent = new Intent(Intent.ACTION_DIAL, uri);
        } else if ("sms".equalsIgnoreCase(scheme) || "mailto".equalsIgnoreCase(scheme)) {
            intent = new Intent(Intent.ACTION_SENDTO, uri);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        activity.startActivity(intent);
    }

    public static void goBack(Activity activity) {
        activity.finish();
    }

    /** Asks the user to set up account protection. */
    public static void startCertification(Activity activity) {
        activity.startActivity(new Intent(activity, RequestAccountSafeActivity.class));
        // This activity is finished, so the back key on the protection screen does not return
        // here.
        activity.finish();
    }
}
