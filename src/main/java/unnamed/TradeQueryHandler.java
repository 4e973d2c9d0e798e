/*
 * Handles the trade query reply for the plan details screen. It looks for the trade whose id
 * equals the current investment's trade id, stores that trade on the activity and relabels the
 * transfer button.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PlanTrades;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

/**
 * 交易查询回调
 */
public class TradeQueryHandler implements ApiResponseCallback<PlanTrades> {

    private final MyPlansDetailsActivity activity;

    public TradeQueryHandler(MyPlansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<PlanTrades> response) {
        activity.hideLoadingDialog(true);
        // Trades are compared by id and the search stops at the first match; with no match, the
        // only change is the hidden loading dialog.
        for (PlanTrades.UserPlanTrade t : response.getData().getUserPlanTrades()) {
            if (t.getTradeId() == MyPlansDetailsActivity.getInvestDetail(activity).getTradeId()) {
                MyPlansDetailsActivity.setUserPlanTrade(activity, t);
                //update Transfer button text
                MyPlansDetailsActivity.getBtnTransfer(activity).setText(activity.getString(R.string.attornCancel));
                break;
            }
        }
    }
}
