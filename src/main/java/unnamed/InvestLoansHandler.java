/*
 * Handles one page of invested loans for the invest fragment. It copies the loan items into a new
 * list and passes them to the fragment with the total record count, plus the page index and
 * request time saved when the request was sent.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.InvestLoans;
import com.solmero.lender.net.api_v2.content.InvestLoans.Loan;
import com.solmero.lender.ui.myplans.MyPlansInvestFragment;

import java.util.ArrayList;
import java.util.List;

public class InvestLoansHandler implements ApiResponseCallback<InvestLoans> {

    private final MyPlansInvestFragment fragment;
    /**
     * Both values are passed back to the fragment unchanged with the page they belong to.
     */
    private final int pageIndex;
    private final long requestTime;

    public InvestLoansHandler(MyPlansInvestFragment fragment, int pageIndex, long requestTime) {
        super();
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
    }

    @Override
    public void onResponse(APIResponse<InvestLoans> response) {
        List<Loan> loans = new ArrayList<Loan>();
        // A null item list gives an empty page, and loadItems still receives the total.
        if (response.getData().getLoanItems() != null) {
            for (Loan loan : response.getData().getLoanItems()) {
                loans.add(loan);
            }
        }

        // Whether the page came from the cache is passed on with it.
        MyPlansInvestFragment.loadItems( fragment, response.getData().getTotalRecords(), loans, pageIndex, requestTime, response.isFromCache() );
    }

}
