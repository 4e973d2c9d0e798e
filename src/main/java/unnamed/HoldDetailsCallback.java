/*
 * Receives one page of holdings for the plan details list. It hands the total record count, the
 * holding list, the page index and request id given at construction, and the cache flag to
 * MyPlanDetailsFragment.loadPage. A null response or null data returns without calling the
 * fragment.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansHoldDetailsContent;
import com.solmero.lender.ui.myplans.MyPlanDetailsFragment;

/*
 * ResponseCallback: HoldDetailsCallback
 */
public class HoldDetailsCallback
      implements ApiResponseCallback<MyPlansHoldDetailsContent> {

   final MyPlanDetailsFragment fragment;
   final int pageIndex;
   /**
    * Passed back to loadPage unchanged, together with pageIndex, so the page result carries the
    * identifiers of the request that produced it.
    */
   final long requestId;

   public HoldDetailsCallback(MyPlanDetailsFragment fragment, int pageIndex, long requestId) {
      this.fragment  = fragment;
      this.pageIndex = pageIndex;
      this.requestId = requestId;
   }

   @Override
   public void onResponse(APIResponse<MyPlansHoldDetailsContent> response) {
      if (response == null || response.getData() == null) {
         return;
      }

      MyPlansHoldDetailsContent data = response.getData();

      MyPlanDetailsFragment.loadPage(fragment, data.getTotalRecords(),
            data.getHoldingList(), pageIndex, requestId, response.isFromCache());
   }

}
