/*
 * Handles a read-message response for the message list. It zeroes the unread count, redraws every
 * row and the title, and then takes the loading indicator down.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgReadMsg;
import com.solmero.lender.ui.message.AppMsgListFragment;

public class AppMsgReadCallback implements ApiResponseCallback<AppMsgReadMsg> {
    final AppMsgListFragment fragment;

    public AppMsgReadCallback(AppMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<AppMsgReadMsg> response) {
        // AppMsgViewHolder.bind marks each message read while the fragment reports loading, so
        // this flag is set before the rows are redrawn below.
        AppMsgListFragment.assignLoading(fragment, true);
        AppMsgListFragment.assignUnreadCount(fragment, 0);
        AppMsgListFragment.adapterOf(fragment).notifyDataSetChanged();
        AppMsgListFragment.refreshTitle(fragment);
        AppMsgListFragment.dismissLoading(fragment);
    }
}
