/*
 * Turns one page of lender notes into a list and hands it to the repayment fragment. The server's
 * total record count, the page index and request time captured when the request was made, and the
 * cache flag go with it.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.net.api_v2.content.NotesContent;
import com.solmero.lender.ui.myplans.MyPlansRepaymentFragment;

import java.util.ArrayList;
import java.util.List;

public class RepaymentNotesCallback implements ApiResponseCallback<NotesContent> {
  final MyPlansRepaymentFragment fragment;
  final int pageIndex;
  final long requestTime;

  public RepaymentNotesCallback(MyPlansRepaymentFragment fragment, int pageIndex, long requestTime) {
    super();
    this.fragment = fragment;
    this.pageIndex = pageIndex;
    this.requestTime = requestTime;
  }

  @Override
  public void onResponse(APIResponse<NotesContent> response) {
    // The array is copied into a new ArrayList in the same order, because dispatchLoadResult takes
    // a List.
    List<GetLenderNotesContentItems> notes = new ArrayList<GetLenderNotesContentItems>();
    final GetLenderNotesContentItems[] items = response.getData().getItems();
    for (final GetLenderNotesContentItems item : items) {
      notes.add(item);
    }
    MyPlansRepaymentFragment.dispatchLoadResult(fragment, response.getData().getTotalRecords(), notes, pageIndex, requestTime, response.isFromCache());
        
  }

}
