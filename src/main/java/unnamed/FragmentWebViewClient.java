/*
 * Links a WebView to a WebViewFragment: decisions on loading URLs go to the fragment's
 * shouldOverrideUrl, and SSL errors get the default WebViewClient handling.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solmero.lender.common.WebViewFragment;

public class FragmentWebViewClient extends WebViewClient {
    final WebViewFragment fragment;

    public FragmentWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The fragment's result is returned unchanged, so the fragment decides for each URL
        // whether the WebView loads it.
        return fragment.shouldOverrideUrl(view, url);
    }
}
