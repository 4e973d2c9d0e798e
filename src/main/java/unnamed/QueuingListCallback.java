/*
 * Passes one page of the waiting list to the queuing fragment. The total record count and the item
 * list from the response, the page index and timestamp captured at construction, and the cache
 * flag all go to loadPage. The items are passed as returned, not copied.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.WaitingList;
import com.solmero.lender.ui.myplans.quota.MyPlansQueuingListFragment;

public class QueuingListCallback implements ApiResponseCallback<WaitingList> {
    final long timestamp;
    final int index;
    final MyPlansQueuingListFragment fragment;

    public QueuingListCallback(final MyPlansQueuingListFragment fragment,
            int query, long timestamp) {
        this.fragment = fragment;
        this.index = query;
        this.timestamp = timestamp;
    }

    @Override
    public void onResponse(final APIResponse<WaitingList> response) {
        MyPlansQueuingListFragment.loadPage(
                fragment,
                response.getData().getTotalRecords(),
                response.getData().getItems(),
                index,
                timestamp,
                response.isFromCache());

    }
}
