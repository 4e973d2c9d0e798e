/*
 * Stores the plan detail from the reply on the activity and, when it is not null, renders it and
 * asks for the cash balance. Chained with the balance callback, this orders the loading as plan
 * detail, then balance, then coupon count.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestPlanDetailCallback implements
			ApiResponseCallback<PlanDetail> {
		final InvestmentActivity activity;
		public InvestPlanDetailCallback(InvestmentActivity activity){
			this.activity=activity;
		}

		@Override
		public void onResponse(APIResponse<PlanDetail> response) {
			InvestmentActivity.setPlanDetail(activity, response.getData());
			// A null detail is still stored and replaces any earlier one, but nothing is drawn or
			// fetched.
			if (InvestmentActivity.getPlanDetail(activity) != null) {
				InvestmentActivity.renderPlanDetail(activity, InvestmentActivity.getPlanDetail(activity));
				InvestmentActivity.loadCashBalance(activity);
			}
		}
	}
