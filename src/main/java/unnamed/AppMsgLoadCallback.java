package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgListContent;
import com.solmero.lender.ui.message.AppMsgListFragment;

/**
 * Delivers one page of app messages to the fragment, with the page number and request time
 * captured when the request was made.
 */
public class AppMsgLoadCallback implements ApiResponseCallback<AppMsgListContent> {
    final AppMsgListFragment fragment;
    final int page;
    final long time;

    public AppMsgLoadCallback(AppMsgListFragment fragment, int page, long time) {
        this.fragment = fragment;
        this.page = page;
        this.time = time;
    }

    @Override
    public void onResponse(APIResponse<AppMsgListContent> response) {
        // Passes the request time and whether the page came from the cache, so the fragment can
        // relate this page to its own request.
        AppMsgListFragment.deliverPage(fragment,
                response.getData().getMsgSize(),
                response.getData().getMsgList(),
                page,
                time,
                response.isFromCache());
        // The loading view goes only after the page is handed over.
        AppMsgListFragment.hideLoadingOf(fragment);
    }
}
