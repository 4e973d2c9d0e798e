/*
 * Completes a successful loan investment. It clears the loading state, refreshes the fragment,
 * shows a confirmation dialog and broadcasts an invest-loan update. The response itself is not
 * read.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;

import solmero.com.R;

public class InvestSuccessCallback implements ApiResponseCallback<JSONDeserializable> {

    final DispersiveLoansFragment_NewAPI fragment;

    public InvestSuccessCallback(DispersiveLoansFragment_NewAPI fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        DispersiveLoansFragment_NewAPI.markActivityEmpty(fragment, true);
        // Refresh is requested before the dialog appears, so the list reloads while the message is
        // on screen.
        DispersiveLoansFragment_NewAPI.refresh(fragment);

        new OkMessageDialog(fragment.getActivity(), R.string.investSuccess).show();

        LocalBroadcastHelper.sendUpdates(fragment.getActivity(), "dr://solmero.com/invest_loan");
    }
}
