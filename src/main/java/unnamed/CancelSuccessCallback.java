/*
 * Handles a successful trade cancel requested by SaleFooterHolder.cancelTrade. It refreshes the
 * note details, sends the invest-loan local update broadcast and shows a success message. The
 * response body is not read.
 */
package unnamed;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

import solmero.com.R;

class CancelSuccessCallback implements ApiResponseCallback<JSONDeserializable> {

    final SaleFooterHolder holder;

    CancelSuccessCallback(SaleFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        NoteDetailsActivity.refreshNoteDetails(holder.activity);
        LocalBroadcastHelper.sendUpdates(holder.activity, "dr://solmero.com/invest_loan");
        new OkMessageDialog(holder.activity, holder.activity.getString(R.string.noteDetails_attornCancelSuccess)).showMessage();
        // If the screen is in trade-count mode, the activity result is set to
        // BaseFragmentActivity's default request code. The launching screen receives that result
        // when this activity finishes.
        if (NoteDetailsActivity.getTradeCount(holder.activity) > 0) {
            holder.activity.setResult(BaseFragmentActivity.defaultRequestCode);
        }
    }

}
