/*
 * Handles one page of invested loans for the grades fragment. It copies the loan items into a new
 * list, writes the total record count into the fragment's count label, and passes the page to the
 * fragment along with the page index and request time captured when the request was made.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.InvestLoans;
import com.solmero.lender.net.api_v2.content.InvestLoans.Loan;
import com.solmero.lender.ui.myplans.MyPlansGradesFragment;

import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

public class GradesLoansHandler implements ApiResponseCallback<InvestLoans> {

    private final MyPlansGradesFragment fragment;
    private int pageIndex;
    private long requestTime;

    public GradesLoansHandler(MyPlansGradesFragment fragment, int pageIndex, long requestTime) {
        super();
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
    }

    @Override
    public void onResponse(APIResponse<InvestLoans> response) {
        List<Loan> loans = new ArrayList<Loan>();
        // A null item list becomes an empty page, so the count label and loadItems still receive
        // the total.
        if (response.getData().getLoanItems() != null) {
            for (Loan loan : response.getData().getLoanItems()) {
                loans.add(loan);
            }
        }
        MyPlansGradesFragment.getTvInvestLoans(fragment).setText(fragment.getString(R.string.mPlans_allDisperseCount, response.getData().getTotalRecords()));

        // Whether the page came from the cache is passed on with it.
        MyPlansGradesFragment.loadItems(fragment, response.getData().getTotalRecords(), loans, pageIndex, requestTime, response.isFromCache());
    }
}
