/*
 * Lets page JavaScript in the forum web view set share data. The page passes a query-style string
 * whose title, description, iconurl and link values are stored on the activity. The icon URL and
 * the link are URL-decoded as UTF-8; a decode failure, including a missing key that gives null, is
 * caught and printed. In that case this call does not set that value, while the other fields still
 * apply.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.solmero.lender.ui.forum.ForumWebViewActivity;

import java.net.URLDecoder;
import java.util.Map;

public class ShareInfoJsBridge {
    final ForumWebViewActivity activity;

    public ShareInfoJsBridge(ForumWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The annotation makes this callable from page script; WebView runs such calls on its own
     * background thread, not the UI thread.
     */
    @JavascriptInterface
    public void setShareInfo(final String msg){
        AppLog.logDebug("WebView", "---shareInfo: " + msg);

        Map<String, String> params = QueryParser.parseQueryParams(msg);

        ForumWebViewActivity.setShareTitle(activity, params.get("title"));
        ForumWebViewActivity.setShareDescription(activity, params.get("description"));

        try {
            ForumWebViewActivity.setShareIconUrl(activity, URLDecoder.decode(params.get("iconurl"), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ForumWebViewActivity.setShareLink(activity, URLDecoder.decode(params.get("link"), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the stored values back from the activity and logs them, so the log shows what the
        // activity actually holds.
        AppLog.logDebug("WebView", "shake title: " + ForumWebViewActivity.getShareTitle(activity));
        AppLog.logDebug("WebView", "shake des: " + ForumWebViewActivity.getShareDescription(activity));
        AppLog.logDebug("WebView", "shake icon: " + ForumWebViewActivity.getShareIconUrl(activity));
        AppLog.logDebug("WebView", "shake link: " + ForumWebViewActivity.getShareLink(activity));
    }
}
