/*
 * Handles a successful sale submission sent from SaleFooterHolder.submitAttorn. It refreshes the
 * note details through NoteDetailsActivity, shows a success message in an OkMessageDialog, and
 * sends a local update broadcast for the invest-loan URI. The response body is not read.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

import solmero.com.R;

class AttornSuccessCallback implements
        ApiResponseCallback<JSONDeserializable> {

    final SaleFooterHolder holder;

    AttornSuccessCallback(SaleFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        NoteDetailsActivity.refreshNoteDetails(holder.activity);
        new OkMessageDialog(
                holder.activity,
                holder.activity
                        .getString(R.string.noteDetails_attornOperationSuccess))
                .showMessage();
        LocalBroadcastHelper.sendUpdates(holder.activity, "dr://solmero.com/invest_loan");
    }
}
