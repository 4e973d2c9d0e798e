/*
 * Turns one page of securitized loans into a list and passes it, with the total record count, the
 * page index, the request id and the cache flag, to MyNotesInSaleFragment.loadPage.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserSecuritizedLoansContent;
import com.solmero.lender.ui.mynotes.MyNotesInSaleFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * ResponseCallback: SaleNotesCallback
 */
public class SaleNotesCallback
      implements ApiResponseCallback<UserSecuritizedLoansContent> {

   final MyNotesInSaleFragment fragment;
   final int pageIndex;
   final long requestId;

   public SaleNotesCallback(MyNotesInSaleFragment fragment, int pageIndex, long requestId) {
      this.fragment  = fragment;
      this.pageIndex = pageIndex;
      this.requestId = requestId;
   }

   @Override
   public void onResponse(APIResponse<UserSecuritizedLoansContent> response) {
      List<UserSecuritizedLoansContent.SecuritizedLoan> items = new ArrayList<>();

      // The long total is cast to int, and notes are copied only when that value is positive, so a
      // count of zero sends an empty list even when notes are present.
      int count = (int) response.getData().getTotalRecords();
      if (count > 0) {
         for(UserSecuritizedLoansContent.SecuritizedLoan n : response.getData().getNotes())
         {
            items.add(n);
         }
      }

      // loadPage is called for every response, including one with an empty list.
      MyNotesInSaleFragment.loadPage(fragment, count, items, pageIndex, requestId, response.isFromCache());
   }

}
