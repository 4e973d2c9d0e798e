/*
 * Builds the tab fragments for the note details page. getItem maps its argument against tab view
 * ids. The collection records, investment records and payment records tabs come from the
 * activity's factory. The basic-info tab is made directly with the loan id in its arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solmero.lender.ui.loan.CollectionRecordsFragment;
import com.solmero.lender.ui.loan.LoanDetailsBasicInfoFragment;
import com.solmero.lender.ui.loan.LoanDetailsInvestmentRecordsFragment;
import com.solmero.lender.ui.loan.NoteDetailsActivity;
import com.solmero.lender.ui.loan.PaymentRecordsFragment;

import solmero.com.R;

public class NoteDetailsPagerAdapter extends TabFragmentAdapter {
    public NoteDetailsPagerAdapter(NoteDetailsActivity activity, FragmentHost fragmentHost) {
        super(fragmentHost);
        this.activity = activity;
    }

    final NoteDetailsActivity activity;

    @Override
    public int getCount() {
        // This fixed count must match the number of cases in getItem, counting the default branch.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The cases compare position with view id constants, so the value passed in must be a tab
        // id. Any value that matches none of them gets the payment records fragment.
        switch (position) {
        case R.id.note_detail_collection_records_tab:
            fragment = NoteDetailsActivity.createTabFragment(activity, CollectionRecordsFragment.class, true);
            break;

        case R.id.loan_detail_basic_info_tab:
            fragment = new LoanDetailsBasicInfoFragment();
            // The loan id is put under the key "loanId", which is where the basic-info fragment
            // expects to find it in its arguments.
            Bundle lenderBundle = new Bundle();
            lenderBundle.putLong("loanId", NoteDetailsActivity.getLoanId(activity));
            fragment.setArguments(lenderBundle);
            break;
            
        case R.id.loan_detail_investment_records_tab:
            fragment = NoteDetailsActivity.createTabFragment(activity, LoanDetailsInvestmentRecordsFragment.class, false);
            break;

        default:
            fragment = NoteDetailsActivity.createTabFragment(activity, PaymentRecordsFragment.class, true);
            break;
        }
        return fragment;
    }

}
