/*
 * Turns one loan-page response into a call to onDataLoaded or onLoadFailed on the fragment. The
 * page index and request time captured when the request was made are passed back unchanged.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.Loans;
import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;

public class LoansCallback implements ApiResponseCallback<Loans> {

    final DispersiveLoansFragment_NewAPI fragment;

    final int pageIndex;
    final long requestTime;

    public LoansCallback(DispersiveLoansFragment_NewAPI fragment, int pageIndex, long requestTime) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
    }

    @Override
    public void onResponse(APIResponse<Loans> response) {
        // A null response and null data both count as failure; the cache flag is false when there
        // is no response to read it from.
        if (response == null || response.getData() == null) {
            DispersiveLoansFragment_NewAPI.onLoadFailed(fragment, false, 0, response == null ? false : response.isFromCache());
        } else {
            // The total record count is narrowed to int before it is passed on.
            DispersiveLoansFragment_NewAPI.onDataLoaded(fragment,
                    (int) response.getData().getTotalRecords(),
                    response.getData().getLoans(),
                    pageIndex,
                    requestTime,
                    response.isFromCache());

        }
    }
}
