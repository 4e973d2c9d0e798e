/*
 * Handles the reply after a trade purchase: it updates the fragment's list state, reloads the
 * list, shows a success message and sends an update broadcast.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;

import solmero.com.R;

/**
 * After buying a trade, reloads the list, shows the success message and tells other screens.
 */
public class SecuritizedBuySuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    final SecuritizedLoansFragment fragment;

    public SecuritizedBuySuccessCallback(SecuritizedLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // Runs before refreshList, so the empty flag is set when the reload starts.
        SecuritizedLoansFragment.markActivityEmpty(fragment, true);
        SecuritizedLoansFragment.refreshList(fragment);
        new OkMessageDialog(fragment.getActivity(), R.string.investSuccess).showMessage();
        LocalBroadcastHelper.sendUpdates(fragment.getActivity(), "dr://solmero.com/invest_loan");
    }
}
