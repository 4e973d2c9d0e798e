/*
 * Opens the forum in the in-app browser and, once the WebView is ready, exposes a
 * ShareInfoJsBridge to the page under the JavaScript name DRJS. The static accessors read and
 * write the share title, description, icon URL and link, which are fields of the base
 * WebViewActivity, so other classes can set what gets shared.
 */
package com.solmero.lender.ui.forum;

import android.webkit.WebView;

import com.solmero.lender.ui.widget.webview.WebViewActivity;

import unnamed.ShareInfoJsBridge;

/**
 * The community forum in the in-app browser; the forum page sets what the share button shares
 * through the JavaScript object DRJS.
 */
public class ForumWebViewActivity extends WebViewActivity {

    @Override
    public void onWebViewReady(WebView webView) {
        // The bridge gets this activity, and the page's scripts reach it by the name DRJS, so that
        // name must match what the page calls.
        webView.addJavascriptInterface(new ShareInfoJsBridge(this), "DRJS");
    }

    /**
     * Each accessor reads or writes the inherited field directly; nothing checks the value, so
     * null or empty strings are stored as given.
     */
    public static void setShareTitle(ForumWebViewActivity activity, String title) {
        activity.title = title;
    }

    public static String getShareTitle(ForumWebViewActivity activity) {
        return activity.title;
    }

    public static void setShareDescription(ForumWebViewActivity activity, String description) {
        activity.description = description;
    }

    public static String getShareDescription(ForumWebViewActivity activity) {
        return activity.description;
    }

    public static void setShareIconUrl(ForumWebViewActivity activity, String iconUrl) {
        activity.shareIconUrl = iconUrl;
    }

    public static String getShareIconUrl(ForumWebViewActivity activity) {
        return activity.shareIconUrl;
    }

    public static void setShareLink(ForumWebViewActivity activity, String link) {
        activity.shareLink = link;
    }

    public static String getShareLink(ForumWebViewActivity activity) {
        return activity.shareLink;
    }
}
