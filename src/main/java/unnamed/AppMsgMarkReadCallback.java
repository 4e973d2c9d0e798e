/*
 * Holds the message list fragment it was built with; when a read-message response arrives, it does
 * nothing with either the response or the fragment.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgReadMsg;
import com.solmero.lender.ui.message.AppMsgListFragment;

public class AppMsgMarkReadCallback implements ApiResponseCallback<AppMsgReadMsg> {
    final AppMsgListFragment fragment;

    public AppMsgMarkReadCallback(AppMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<AppMsgReadMsg> response) {
    }
}
