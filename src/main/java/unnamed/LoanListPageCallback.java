package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;

/**
 * Passes one page of trades for sale to the fragment with the page index and request time it was
 * created with.
 */
public class LoanListPageCallback implements ApiResponseCallback<SecuritizedLoans> {
    final SecuritizedLoansFragment fragment;
    final int pageIndex;
    /**
     * Page index and request time are fixed at request time so the fragment can match this answer
     * to the request that asked for it.
     */
    final long requestTime;

    public LoanListPageCallback(SecuritizedLoansFragment fragment, int pageIndex, long requestTime) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
    }

    @Override
    public void onResponse(APIResponse<SecuritizedLoans> response) {
        SecuritizedLoans data = response.getData();
        // Whether the page came from cache is passed on too, so the fragment can tell cached pages
        // from fresh ones.
        SecuritizedLoansFragment.onDataLoaded(fragment, data.getTotalRecords(), data.getSecuritizedLoans(),
                pageIndex, requestTime, response.isFromCache());
    }
}
