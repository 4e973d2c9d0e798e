/*
 * Stores the unread-message count from the server response on the message list fragment, then
 * redraws the fragment's title.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgUnreadCount;
import com.solmero.lender.ui.message.AppMsgListFragment;

public class AppMsgUnreadCallback implements ApiResponseCallback<AppMsgUnreadCount> {
    final AppMsgListFragment fragment;

    public AppMsgUnreadCallback(AppMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<AppMsgUnreadCount> response) {
        AppMsgListFragment.assignUnreadCount(fragment, response.getData().getUnreadNum());
        // The title is refreshed only after the count is stored, so it shows the new value.
        AppMsgListFragment.refreshTitle(fragment);
    }
}
