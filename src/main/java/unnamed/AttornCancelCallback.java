/*
 * Handles the response after a listing is withdrawn on the securitized-loans screen. It marks the
 * activity empty, reloads the list, shows a success dialog and sends a local update broadcast.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;

import solmero.com.R;

/**
 * After the owner withdraws a listing, reloads the list, confirms it and tells other screens.
 */
public class AttornCancelCallback implements ApiResponseCallback<JSONDeserializable> {
    final SecuritizedLoansFragment fragment;

    public AttornCancelCallback(SecuritizedLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // The response data is never read here.
        SecuritizedLoansFragment.updateActivityEmpty(fragment, true);
        SecuritizedLoansFragment.reload(fragment);
        new OkMessageDialog(fragment.getActivity(),
                fragment.getString(R.string.noteDetails_attornCancelSuccess)).showMessage();
        // Screens that listen for the invest_loan address receive this local broadcast.
        LocalBroadcastHelper.sendUpdates(fragment.getActivity(), "dr://solmero.com/invest_loan");
    }
}
