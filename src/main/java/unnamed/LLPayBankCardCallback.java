/*
 * Closes the loading dialog on the payment result screen and fills in the bank name from a bank
 * account details reply.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.BankAccountDetails;
import com.solmero.lender.ui.account.payment.LLPayResultActivity;

public class LLPayBankCardCallback implements ApiResponseCallback<BankAccountDetails> {
    final LLPayResultActivity activity;
    public LLPayBankCardCallback(LLPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<BankAccountDetails> response) {
        activity.hideLoadingDialog(true);
        // The bank name sits one level down: the reply's data wraps the account record that holds
        // it.
        LLPayResultActivity.getTxtBankName(activity).setText(response.getData().getData().getCardBankNm());
    }
}
