/*
 * Runs after a successful trade purchase. It shows an InvestSuccessDialog, whose dismissal moves
 * to the loan details screen, and sends the invest-loan local update broadcast.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

class NoteBuySuccessCallback implements
        ApiResponseCallback<JSONDeserializable> {

    final SaleFooterHolder holder;

    NoteBuySuccessCallback(SaleFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        new InvestSuccessDialog(this, holder.activity, R.string.investSuccess).showMessage();
        LocalBroadcastHelper.sendUpdates(holder.activity, "dr://solmero.com/invest_loan");
    }
}
