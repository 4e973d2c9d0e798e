/*
 * Delivers one page of the user's historical notes to MyNotesInHistoryFragment. The items are
 * copied into a new list and passed on with the total record count, this request's page and time,
 * and whether the response came from the cache.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.net.api_v2.content.NotesContent;
import com.solmero.lender.ui.mynotes.MyNotesInHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class MyNotesHistoryCallback implements ApiResponseCallback<NotesContent> {
    final MyNotesInHistoryFragment fragment;
    final int page;
    final long time;

    public MyNotesHistoryCallback(MyNotesInHistoryFragment fragment, int page, long time) {
        this.fragment = fragment;
        this.page = page;
        this.time = time;
    }

    @Override
    public void onResponse(APIResponse<NotesContent> response) {
        // Copies into a List of the exact element type that loadPage declares.
        List<GetLenderNotesContentItems> dataList = new ArrayList<>();
        for (GetLenderNotesContentItems itemsItem : response.getData().getItems()) {
            dataList.add(itemsItem);
        }
        // Page and time come from the constructor, tying this response to the request that created
        // the callback.
        MyNotesInHistoryFragment.loadPage(fragment, response.getData().getTotalRecords(), dataList, page, time, response.isFromCache());
    }
}
