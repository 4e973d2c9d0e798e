/*
 * Handles one page of partial-transfer records. It carries the page index and request time fixed
 * when the request was made and hands them to the fragment with the items and the cache flag.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansPartialTransferContent;
import com.solmero.lender.ui.myplans.MyPlansPartialTradedFragment;

import java.util.List;

public class PartialTransferCallback implements ApiResponseCallback<MyPlansPartialTransferContent> {
  final MyPlansPartialTradedFragment fragment;
  final int pageIndex;
  final long requestTime;

  public PartialTransferCallback(MyPlansPartialTradedFragment fragment, int pageIndex, long requestTime) {
    super();
    this.fragment = fragment;
    this.pageIndex = pageIndex;
    this.requestTime = requestTime;
  }

  @Override
    public void onResponse(APIResponse<MyPlansPartialTransferContent> response) {
      // Loading is hidden before the null check, so even an empty or failed response ends it.
      MyPlansPartialTradedFragment.hideLoadingOf(fragment);
      if (response == null || response.getData() == null) {
        return;
      }
      final List<MyPlansPartialTransferContent.TransferItem> items = response.getData().getPartialTransferList();
      // The size of this page's list is passed in the count position, where the other list
      // callbacks pass the server's total record count.
      MyPlansPartialTradedFragment.dispatchLoadResult(fragment, items.size(), items, pageIndex, requestTime, response.isFromCache());
  }
}
