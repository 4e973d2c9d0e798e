package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

/**
 * After the web page's silent token login succeeded, loads the page again with the new session;
 * failures go to the page's interceptResponse.
 */
public class LoginResultListener implements ApiResponseCallback<JSONDeserializable> {
    final WebViewActivity activity;

    public LoginResultListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // The response body is not read; reloading is enough because the new session is now in
        // place.
        WebViewActivity.reloadFromActivity(activity);
    }
}
