package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PlanJoinedRecordsContent;
import com.solmero.lender.ui.loan.PlanInvestmentsFragment;

/**
 * Carries the page index and plan id of the request so the fragment can place the returned records
 * on the right page of the right plan.
 */
public class JoinedRecordsCallback implements ApiResponseCallback<PlanJoinedRecordsContent> {

    /**
     * The context fragment for this instance.
     */
    final PlanInvestmentsFragment fragment;

    /**
     * The current index of page.
     */
    final int pageIndex;

    /**
     * The current id of plan.
     */
    final long planId;

    /**
     * Creates a new instance with {@code fragment}, {@code pageIndex} and {@code planId}.
     * 
     * @param fragment
     *            the context fragment for this instance
     * @param pageIndex
     *            the current index of page
     * @param planId
     *            the current id of plan
     */
    public JoinedRecordsCallback(PlanInvestmentsFragment fragment, int pageIndex, long planId) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.planId = planId;
    }

    @Override
    public void onResponse(APIResponse<PlanJoinedRecordsContent> res) {
        // Whether the data came from cache is forwarded so the fragment can treat cached pages
        // differently; the response data is assumed non-null here.
        PlanInvestmentsFragment.loadRecords(fragment, 
                res.getData().getTotalrecords(), 
                res.getData().getJoinedRecords(), 
                pageIndex, 
                planId, 
                res.isFromCache());
    }

}
