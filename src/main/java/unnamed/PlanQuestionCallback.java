package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanQuestion;
import com.solmero.lender.ui.loan.PlansQuestionFragment;

/**
 * Carries the page index and plan id of the request so the fragment can load the questions for the
 * right page and plan.
 */
public class PlanQuestionCallback implements ApiResponseCallback<PlanQuestion> {

    /**
     * The context fragment for this instance.
     */
    final PlansQuestionFragment fragment;
    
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
     * @param fragment the context fragment for this instance
     * @param pageIndex the current index of page
     * @param planId the current id of plan
     */
    public PlanQuestionCallback(PlansQuestionFragment fragment, int pageIndex, long planId) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.planId = planId;
    }
    
    @Override
    public void onResponse(APIResponse<PlanQuestion> res) {
        PlanQuestion data = res.getData();
        // Missing data refreshes the list with zero items instead of loading, still passing
        // whether the response came from cache.
        if (data == null) {
            PlansQuestionFragment.refreshItems(fragment, false, 0, res.isFromCache());
        } else {
            PlansQuestionFragment.loadItems(fragment, 
                    data.getTotalRecords(), 
                    data.getQuestions(), 
                    pageIndex, 
                    planId, 
                    res.isFromCache());
        }
    }

}
