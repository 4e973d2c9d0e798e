/*
 * Handles the reply to an investment request. It hides the loading dialog, sends a local update
 * broadcast for the invest plan address, and then calls requestBuyFrom with the plan name and
 * invest amount. The last step reads the stored plan detail, so it must have been loaded before
 * this reply arrives.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestPlanNavigationCallback implements ApiResponseCallback<JSONDeserializable>{
        final InvestmentActivity activity;
		public InvestPlanNavigationCallback(InvestmentActivity activity)
		{
			this.activity=activity;
		}
		
        @Override
        public void onResponse(APIResponse<JSONDeserializable> response) {
            activity.hideLoadingDialog(true);
            LocalBroadcastHelper.sendUpdates(activity, "dr://lender.example/invest_plan");
            InvestmentActivity.requestBuyFrom(activity, InvestmentActivity.getPlanDetail(activity).getName(), InvestmentActivity.getInvestAmount(activity));
        }
    }
