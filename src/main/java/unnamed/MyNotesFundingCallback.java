/*
 * Delivers one page of the user's in-funding notes to MyNotesInFundingFragment. The items are
 * copied into a new list and handed over together with the total record count, this request's page
 * and time, and the cache flag.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.net.api_v2.content.NotesContent;
import com.solmero.lender.ui.mynotes.MyNotesInFundingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理在途投资的加载更多回调
 */
public class MyNotesFundingCallback implements ApiResponseCallback<NotesContent> {
    final MyNotesInFundingFragment fragment;
    final int page;
    final long time;

    public MyNotesFundingCallback(MyNotesInFundingFragment fragment, int page, long time) {
        this.fragment = fragment;
        this.page = page;
        this.time = time;
    }

    @Override
    public void onResponse(APIResponse<NotesContent> response) {
        // The loop copies the items into a fresh List of the exact element type that loadPage
        // takes.
        List<GetLenderNotesContentItems> dataList = new ArrayList<>();
        for (GetLenderNotesContentItems itemsItem : response.getData().getItems()) {
            dataList.add(itemsItem);
        }

        // Page and time are the values this callback was created with, so the fragment can match
        // the response to its request.
        MyNotesInFundingFragment.loadPage(fragment, response.getData().getTotalRecords(), dataList, page, time, response.isFromCache());
    }
}
