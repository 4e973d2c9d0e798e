package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanQuestion;
import com.solmero.lender.ui.loan.PlansQuestionFragment;

/**
 * Carries the page index and request time of the request so the fragment can load the questions for
 * the right page and request.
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
     * The time of the request.
     */
    final long requestTime;
    
    /**
     * Creates a new instance with {@code fragment}, {@code pageIndex} and {@code requestTime}.
     * 
     * @param fragment the context fragment for this instance
     * @param pageIndex the current index of page
     * @param requestTime the time of the request
     */
    public PlanQuestionCallback(PlansQuestionFragment fragment, int pageIndex, long requestTime) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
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
                    requestTime, 
                    res.isFromCache());
        }
    }

}
