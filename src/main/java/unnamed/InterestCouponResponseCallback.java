/*
 * Applies a fresh coupon list reply to the fragment. It stores the content, clears the earlier
 * selection and redraws the menu, then builds the rows for the request's position and plan id and
 * reloads the list. The reset comes before populating, so a stored position never points into the
 * previous list.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.InterestCouponContent;
import com.solmero.lender.ui.invest.InterestRateCouponFragment;

public class InterestCouponResponseCallback implements ApiResponseCallback<InterestCouponContent>{
        final InterestRateCouponFragment fragment;
		final int position;
		final long planId;

		public InterestCouponResponseCallback(InterestRateCouponFragment fragment, int position, long planId) {
			this.fragment = fragment;
			this.position = position;
			this.planId = planId;
		}

		@Override
		public void onResponse(APIResponse<InterestCouponContent> response) {
			// The loading dialog is hidden before the content is replaced and the list is rebuilt.
			InterestRateCouponFragment.hideActivityLoading(fragment, true);
			InterestRateCouponFragment.setCouponContent(fragment, response.getData());
			InterestRateCouponFragment.resetSelection(fragment);
			InterestRateCouponFragment.invalidateMenu(fragment);
			InterestRateCouponFragment.populateCouponsFor(fragment, position, planId, response.isFromCache());
			InterestRateCouponFragment.reloadCoupons(fragment);
		}
	}
