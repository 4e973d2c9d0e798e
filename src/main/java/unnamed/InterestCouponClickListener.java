/*
 * Toggles the coupon selection that the fragment keeps when a row is clicked, and only available
 * coupons react. Clicking the selected row flips its selected flag, while clicking another row
 * moves the selection there and selects it. The menu and list are then redrawn so that both follow
 * the new state.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api_v2.content.InterestCouponContent.Coupon;
import com.solmero.lender.net.api_v2.content.InterestCouponContent.CouponAvailable;
import com.solmero.lender.ui.invest.InterestRateCouponFragment;

public class InterestCouponClickListener implements View.OnClickListener {
		
		final InterestRateCouponFragment fragment;
        final Coupon coupon;
		final int position;

		public InterestCouponClickListener(InterestRateCouponFragment fragment, Coupon coupon, int position){
			this.fragment = fragment;
			this.coupon = coupon;
			this.position = position;
        }

		@Override
		public void onClick(View v) {
			if (coupon instanceof CouponAvailable) {
				// Example: with position 2 selected, clicking row 2 deselects it and a second
				// click reselects it. Clicking row 5 sets position 5 with selected true.
				if (InterestRateCouponFragment.getSelectionState(fragment).position == position) {
					InterestRateCouponFragment.getSelectionState(fragment).selected = !InterestRateCouponFragment.getSelectionState(fragment).selected;
				} else {
					InterestRateCouponFragment.getSelectionState(fragment).position = position;
					InterestRateCouponFragment.getSelectionState(fragment).selected = true;
				}
				InterestRateCouponFragment.invalidateMenu(fragment);
				InterestRateCouponFragment.getListView(fragment).invalidateViews();
			}
		}
	}
