/*
 * Turns one plan-page response into onDataLoaded or onLoadFailed on PlansFragment. The page index
 * and request time fixed at request time are passed back with the response's cache flag.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.Plans;
import com.solmero.lender.ui.browse.PlansFragment;

public class PlansResponseCallback implements ApiResponseCallback<Plans> {
    final PlansFragment fragment;

    final int pageIndex;
    final long requestTime;

    public PlansResponseCallback(PlansFragment fragment, int pageIndex, long requestTime) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
    }

    @Override
    public void onResponse(APIResponse<Plans> response) {
        Plans plans = response.getData();
        // Missing data is reported as a failure with false and 0 as the other arguments, keeping
        // the cache flag.
        if (plans == null) {
            PlansFragment.onLoadFailed(this.fragment, false, 0, response.isFromCache());
        } else {
            PlansFragment.onDataLoaded(this.fragment, plans.getTotalRecords(), plans.getPlans(), this.pageIndex,
                    this.requestTime, response.isFromCache());
        }
    }
}
