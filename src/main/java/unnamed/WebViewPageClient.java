/*
 * Web view client that forwards page start and finish events to the hosting activity and lets the
 * activity decide URL overrides. On finish, the activity's handler runs before the default one,
 * and the navigation buttons are refreshed last.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solmero.lender.net.SynchronizedCookieStore;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

public class WebViewPageClient extends WebViewClient {
    
    final WebViewActivity activity;
    
    public WebViewPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override public void onPageFinished(WebView view, String url) {
        AppLog.logDebug("WebView", "onPageFinished: " + url);
        activity.onPageEnd(view, url);
        super.onPageFinished(view, url);
        WebViewActivity.refreshNavButtons(activity, true);
    }
    
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.onPageStart(view, url, favicon);
        super.onPageStarted(view, url, favicon);
    }
    
    /**
     * Passes certificate errors straight to the default WebViewClient handling, adding nothing of
     * its own.
     */
    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
    
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Cookies for the target URL are logged before the activity decides. Its boolean return
        // tells the web view whether the app handles the URL itself (true) or lets the web view
        // load it (false).
        SynchronizedCookieStore.logCookies(url);
        return activity.shouldUrlOverride(view, url);
    }
}
