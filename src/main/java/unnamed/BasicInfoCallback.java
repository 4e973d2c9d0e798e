/*
 * Stores the loan detail from a finished request on the basic-info fragment and then fills that
 * fragment's view holder with it.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.LoanDetail;
import com.solmero.lender.ui.loan.LoanDetailsBasicInfoFragment;

public class BasicInfoCallback implements ApiResponseCallback<LoanDetail> {
    final LoanDetailsBasicInfoFragment fragment;

    public BasicInfoCallback(LoanDetailsBasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<LoanDetail> response) {
        LoanDetailsBasicInfoFragment.setDetail(fragment, response.getData());
        // The detail is read back from the fragment rather than from the response, so a response
        // with no data leaves the views as they were and never reaches bind.
        if (LoanDetailsBasicInfoFragment.getDetail(fragment) != null) {
            LoanDetailsBasicInfoFragment.getViewHolder(fragment).bind(LoanDetailsBasicInfoFragment.getDetail(fragment));
        }
    }
}
