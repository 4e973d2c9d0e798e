package unnamed;

import android.webkit.JavascriptInterface;

import com.solmero.lender.ui.account.payment.LLPayWebViewActivity;

/**
 * Object exposed to the pay page's JavaScript.
 */
public class LLPayWebJsBridge {
    final LLPayWebViewActivity activity;

    private LLPayWebJsBridge(LLPayWebViewActivity activity) {
        this.activity = activity;
    }
    /**
     * Public constructor; the marker argument is unused and only selects this overload.
     */
    public LLPayWebJsBridge(LLPayWebViewActivity activity, BridgeMarker marker) {
        this(activity);
    }

    // Called from the page's JavaScript; the form data is ignored.
    @JavascriptInterface
    public void receiveFormData(String str) {}
}
