/*
 * Fills the held plans section of the lending fragment from a plan list reply, then loads the
 * history plans whether or not the reply had data.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent.PlanItem;
import com.solmero.lender.ui.myplans.MyPlansInvestFragmentNew;

/**
 * 我的出借, planlist回调
 */
public class PlanListResponseHandler implements ApiResponseCallback<MyPlansHoldContent> {

    private final MyPlansInvestFragmentNew fragment;

    public PlanListResponseHandler(MyPlansInvestFragmentNew fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<MyPlansHoldContent> response) {

        if (response != null && response.getData() != null) {

            MyPlansHoldContent planListResponse = response.getData();

            // Old rows are removed first, so a repeated reply does not add duplicate rows.
            MyPlansInvestFragmentNew.getHoldInvestLayout(fragment).removeAllViews();
            // One row is added per PlanItem, in list order.
            for (PlanItem planItem : planListResponse.getPlanList()) {
                MyPlansInvestFragmentNew.addHoldItem(fragment, planItem);
            }

        } else {
            // With no reply or no data, the title is made visible and the rows are left as they
            // were.
            MyPlansInvestFragmentNew.setTitleVisible(fragment, true);
        }
        // Runs on both branches, so the history plans always load after the held plans.
        MyPlansInvestFragmentNew.loadHistoryPlans(fragment);

    }
}
