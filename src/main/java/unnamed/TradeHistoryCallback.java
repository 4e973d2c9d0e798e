/*
 * Turns one page of transferred notes into a list and passes it to the trade history fragment,
 * along with the server's total record count, the page index, the request time and the cache flag.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.TransferedNotes;
import com.solmero.lender.ui.myplans.MyPlansTradeHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class TradeHistoryCallback implements ApiResponseCallback<TransferedNotes> {
  final MyPlansTradeHistoryFragment fragment;
  final int pageIndex;
  final long requestTime;
  
  public TradeHistoryCallback(MyPlansTradeHistoryFragment fragment, int pageIndex, long requestTime) {
    super();
    this.fragment = fragment;
    this.pageIndex = pageIndex;
    this.requestTime = requestTime;
  }

  @Override
  public void onResponse(APIResponse<TransferedNotes> response) {
    List<TransferedNotes.Note> notes = new ArrayList<TransferedNotes.Note>();
    // Assumes a non-null response and notes array; a response without a payload is ignored.
    if (response.getData() == null) {
      return;
    }
    // The notes are copied into the list in their array order.
    final TransferedNotes.Note[] items = response.getData().getNotes();
    for (final TransferedNotes.Note item : items) {
      notes.add(item);
    }
    // The total count comes from the response payload, not from the size of this page.
    MyPlansTradeHistoryFragment.dispatchLoadResult(fragment, response.getData().getTotalRecords(), notes, pageIndex, requestTime, response.isFromCache());
  }

}
