/*
 * Receives a plan's details. It hides the loading indicator, shows the footer, stores the response
 * as the activity's current plan, and renders it.
 */
package unnamed;

import static com.solmero.lender.ui.loan.PlanDetailsActivity.findViewOf;
import static com.solmero.lender.ui.loan.PlanDetailsActivity.getCurrentPlan;
import static com.solmero.lender.ui.loan.PlanDetailsActivity.setCurrentPlan;
import static com.solmero.lender.ui.loan.PlanDetailsActivity.doShowPlanDetail;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

import solmero.com.R;

public class PlanDetailCallback implements ApiResponseCallback<PlanDetail> {

    final PlanDetailsActivity activity;

    public PlanDetailCallback(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<PlanDetail> response) {
        activity.hideLoading();
        findViewOf(activity, R.id.layoutFooter)
                .setVisibility(View.VISIBLE);

        // The response data is stored even when it is null. Rendering happens only if the stored
        // plan reads back non-null, but the footer has already been made visible either way.
        setCurrentPlan(activity, response.getData());
        if (getCurrentPlan(activity) != null)
            doShowPlanDetail(activity, getCurrentPlan(activity));
    }
}
