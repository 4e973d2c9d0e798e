/*
 * Chrome client for a web view screen. It drives the activity's progress bar from the page's load
 * progress and answers the page's file-input requests. Each openFileChooser overload stores the
 * upload callback on the activity, then starts a system content chooser with request code 1002, so
 * the pick comes back through the activity's result for that code.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solmero.lender.ui.widget.webview.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden; any lower value first re-shows a hidden bar and then updates
        // it, so a new load after a finished one makes the bar visible again.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    // File upload callbacks: let the user pick a file for the page
    @JavascriptInterface
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        WebViewActivity.setFileCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1002);
    }

    @JavascriptInterface
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        WebViewActivity.setFileCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(StringUtils.isBlank(acceptType) ? "image/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 1002);
    }

    @JavascriptInterface
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        WebViewActivity.setFileCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(StringUtils.isBlank(acceptType) ? "image/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1002);
    }
}
