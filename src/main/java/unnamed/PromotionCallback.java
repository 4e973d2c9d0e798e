/*
 * Shows or hides the fragment's promotion icon based on a promotion-activities response. When
 * items come back, the first one is stored on the fragment and its image is loaded into the icon.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetPromotionActiviesContent;
import com.solmero.lender.net.api.content.GetPromotionActiviesContentItems;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;

public class PromotionCallback implements ApiResponseCallback<GetPromotionActiviesContent> {
    final BrowseNotesPageFragment fragment;

    public PromotionCallback(BrowseNotesPageFragment browseNotesPageFragment) {
        this.fragment = browseNotesPageFragment;
    }

    @Override
    public void onResponse(APIResponse<GetPromotionActiviesContent> response) {
        GetPromotionActiviesContentItems[] promotionActiviesContentItems = response.getData().getPromotionActiviesContentItems();
        // A null or zero-length array hides the icon and leaves the stored promotion unchanged.
        if (promotionActiviesContentItems == null || promotionActiviesContentItems.length <= 0) {
            this.fragment.imgHbIcon.setVisibility(View.GONE);
            return;
        }
        // Only element 0 is used; any further items are ignored.
        BrowseNotesPageFragment.setPromotion(this.fragment, promotionActiviesContentItems[0]);
        this.fragment.imgHbIcon.setVisibility(View.VISIBLE);
        this.fragment.imgHbIcon.setImageUrl(promotionActiviesContentItems[0].getImageURL());
    }
}
