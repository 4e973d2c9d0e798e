/*
 * Delivers one page of the user's in-payment notes to MyNotesInPaymentFragment. The items are
 * copied into a new list and passed on with the total record count, the page and time given at
 * construction, and the response's cache flag.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.net.api_v2.content.NotesContent;
import com.solmero.lender.ui.mynotes.MyNotesInPaymentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 回款中投资的加载更多回调
 */
public class MyNotesPaymentCallback implements ApiResponseCallback<NotesContent> {
    final MyNotesInPaymentFragment fragment;
    final int page;
    final long time;

    public MyNotesPaymentCallback(MyNotesInPaymentFragment fragment, int page, long time) {
        this.fragment = fragment;
        this.page = page;
        this.time = time;
    }

    @Override
    public void onResponse(APIResponse<NotesContent> response) {
        // Copies into a List typed exactly as loadPage's parameter.
        List<GetLenderNotesContentItems> dataList = new ArrayList<>();
        for (GetLenderNotesContentItems itemsItem : response.getData().getItems()) {
            dataList.add(itemsItem);
        }
        MyNotesInPaymentFragment.loadPage(fragment, response.getData().getTotalRecords(), dataList, page, time, response.isFromCache());
    }
}
