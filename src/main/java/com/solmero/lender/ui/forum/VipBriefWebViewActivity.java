package com.solmero.lender.ui.forum;

import android.content.Context;
import android.content.Intent;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import unnamed.UserProfileRequest;
import unnamed.VipInfoCallback;

/**
 * The user's VIP page on the forum; each time it comes back to the front the profile is fetched
 * again, and the page reloads when the VIP level or points changed.
 */
public class VipBriefWebViewActivity extends WebViewActivity {

    /**
     * Starts a new activity on every call; no intent flags are set.
     */
    public static void open(Context context, String link, String title) {
        Intent intent = new Intent(context, VipBriefWebViewActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserProfile profile = UserProfileUtils.getInstance().getUserProfile();
        // Without a cached profile there is nothing to compare against, so nothing is fetched.
        if (profile != null) {
            // This runs on every resume, so each return to this screen costs one profile request.
            request(new UserProfileRequest(), new VipInfoCallback(this, profile, webView));
        }
    }
}
