/*
 * Callback for one experience-money page request. On reply it passes four values to
 * VirtualDetailsFragment.loadList: the total record count and the record list, the page index and
 * request sequence fixed at construction, and whether the reply came from cache.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.ExperienceGoldContent;
import com.solmero.lender.ui.account.VirtualDetailsFragment;

/**
 * Passes one page of experience-money records, tagged with its page index and request time, to
 * the list.
 */
public class ExperienceGoldCallback implements ApiResponseCallback<ExperienceGoldContent> {
    final VirtualDetailsFragment fragment;
    final int pageIndex;
    final long requestSeq;

    public ExperienceGoldCallback(VirtualDetailsFragment fragment, int pageIndex, long requestSeq) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestSeq = requestSeq;
    }

    @Override
    public void onResponse(APIResponse<ExperienceGoldContent> response) {
        // Assumes the reply carries content, because getData's result is dereferenced directly.
        ExperienceGoldContent content = response.getData();
        VirtualDetailsFragment.loadList(fragment, content.getTotalRecords(), content.getDetails(),
                pageIndex, requestSeq, response.isFromCache());
    }
}
