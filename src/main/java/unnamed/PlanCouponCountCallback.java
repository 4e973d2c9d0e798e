/*
 * Handles the reply with the number of available coupons. It hides the loading dialog first, then
 * stores the count on the activity and shows it through a formatted string in the coupon view.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PlanCouponInfoContent;
import com.solmero.lender.ui.invest.InvestmentActivity;

import solmero.com.R;

public class PlanCouponCountCallback implements
			ApiResponseCallback<PlanCouponInfoContent> {
    	final InvestmentActivity activity;
    	public PlanCouponCountCallback(InvestmentActivity activity){
    		this.activity=activity;
    	}
		@Override
		public void onResponse(APIResponse<PlanCouponInfoContent> response) {
			activity.hideLoadingDialog(true);
			InvestmentActivity.setAvailableCouponCount(activity, response.getData().getAvailableInteretCouponNumber());
			InvestmentActivity.getCouponView(activity).setText(
					activity.getString(R.string.investment_available,
							response.getData().getAvailableInteretCouponNumber()));
		}
	}
