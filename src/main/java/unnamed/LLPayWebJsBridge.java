package unnamed;

import android.webkit.JavascriptInterface;

import com.solmero.lender.ui.account.payment.LLPayWebViewActivity;

/**
 * Object exposed to the pay page's JavaScript.
 */
public class LLPayWebJsBridge {
    final LLPayWebViewActivity activity;

    public LLPayWebJsBridge(LLPayWebViewActivity activity) {
        this.activity = activity;
    }

    // Called from the page's JavaScript; the form data is ignored.
    @JavascriptInterface
    public void receiveFormData(String str) {}
}
