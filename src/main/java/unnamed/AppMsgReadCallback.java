package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgReadMsg;
import com.solmero.lender.ui.message.AppMsgListFragment;

/**
 * Runs after the mark-all-read request and resets the unread state in the list and title.
 */
public class AppMsgReadCallback implements ResponseCallback2<AppMsgReadMsg> {
    final AppMsgListFragment fragment;

    public AppMsgReadCallback(AppMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<AppMsgReadMsg> response) {
        // The loading flag makes rebinding rows mark each message read, so set it before notifying
        // the adapter.
        AppMsgListFragment.setLoading(fragment, true);
        // The unread count is zeroed locally rather than taken from the response.
        AppMsgListFragment.setUnreadCount(fragment, 0);
        AppMsgListFragment.getAdapter(fragment).notifyDataSetChanged();
        AppMsgListFragment.updateTitle(fragment);
        AppMsgListFragment.refreshList2(fragment);
    }
}
