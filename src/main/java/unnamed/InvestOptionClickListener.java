/*
 * Opens the investment screen's coupon list on each click of the watched view; the listener only
 * forwards the call and keeps no state.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestOptionClickListener implements View.OnClickListener {
		final InvestmentActivity activity;
		public InvestOptionClickListener(InvestmentActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			InvestmentActivity.openCouponListFrom(activity);
		}
	}
