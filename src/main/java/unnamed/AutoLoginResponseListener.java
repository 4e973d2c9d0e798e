/*
 * Handles the reply to an automatic login made from a web view screen: clears the recorded
 * app-leave time, reloads the screen's page and shows a short toast telling the user they were
 * logged in.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

public class AutoLoginResponseListener implements ApiResponseCallback<JSONDeserializable> {

    final WebViewActivity activity;

    public AutoLoginResponseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        RequestUtils.clearAppLeaveTime(activity);
        WebViewActivity.reloadFromActivity(activity);
        ToastUtils.showNothing(activity, "已帮您自动登录！");
    }
}
