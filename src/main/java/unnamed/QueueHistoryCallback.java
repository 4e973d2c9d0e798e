/*
 * Passes one page of waiting-list history to the history list fragment, with the page index and
 * request time captured when the request was built.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.WaitingListHistory;
import com.solmero.lender.ui.myplans.quota.MyPlansQueueHistoryListFragment;

public class QueueHistoryCallback implements ApiResponseCallback<WaitingListHistory> {
  final MyPlansQueueHistoryListFragment fragment;
  final int pageIndex;
  final long requestTime;
  
  public QueueHistoryCallback(MyPlansQueueHistoryListFragment fragment, int pageIndex, long requestTime) {
    super();
    this.fragment = fragment;
    this.pageIndex = pageIndex;
    this.requestTime = requestTime;
  }

  @Override
  public void onResponse(APIResponse<WaitingListHistory> response) {
    // The total record count and the items both come from the response payload; the cache flag is
    // passed on unchanged.
    MyPlansQueueHistoryListFragment.loadPage(fragment,
                                             response.getData().getTotalRecords(),
                                             response.getData().getItems(),
                                             pageIndex,
                                             requestTime,
                                             response.isFromCache());
  }

}
