/*
 * Hands a virtual-notes response to the fragment's list loader, together with the row position and
 * plan id fixed at construction and whether the response came from cache.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.VirtualDetailsFragment;
import com.solmero.lender.net.api_v2.content.VirtualNotes;
import com.solmero.lender.net.api_v2.content.VirtualNotes.Detail;

import java.util.List;

public class VirtualNotesCallback implements ApiResponseCallback<VirtualNotes> {
    final VirtualDetailsFragment fragment;
    final int position;
    final long planId;

    public VirtualNotesCallback(VirtualDetailsFragment fragment, int position, long planId) {
        this.fragment = fragment;
        this.position = position;
        this.planId = planId;
    }

    @Override
    public void onResponse(APIResponse<VirtualNotes> result) {
        // getData() must not be null here or this line throws NullPointerException; a null detail
        // list is passed on as a count of 0 with the list itself null.
        List<Detail> detailList = result.getData().getDetails();
        VirtualDetailsFragment.loadList(fragment, detailList == null ? 0L : detailList.size(),
                detailList, position, planId, result.isFromCache());
    }
}
