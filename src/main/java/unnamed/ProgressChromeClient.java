/*
 * Drives the WebViewFragment's progress bar from WebView loading progress: the bar is hidden at
 * 100, and otherwise shown with the current value.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solmero.lender.common.WebViewFragment;

public class ProgressChromeClient extends WebChromeClient {


    final WebViewFragment fragment;

    public ProgressChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            // Shows the bar again when a new load starts after an earlier one hid it at 100.
            if (fragment.progressBar.getVisibility() == View.GONE) {
                fragment.progressBar.setVisibility(View.VISIBLE);
            }
            fragment.progressBar.setProgress(newProgress);
        }

        super.onProgressChanged(view, newProgress);
    }
}
