/*
 * Ignores the content of the API response; whenever a response arrives, it runs
 * WebViewFragment.handleAutoLogin for the fragment it was built with.
 */
package unnamed;

import com.solmero.lender.common.WebViewFragment;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

public class WebViewResponseCallback implements ApiResponseCallback<JSONDeserializable> {

    final WebViewFragment fragment;

    public WebViewResponseCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        WebViewFragment.handleAutoLogin(fragment);
    }
}
