package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;
import com.solmero.lender.ui.settings.unboundbankcard.BankAmountLimitFragment;

/**
 * Passes the bank limit list to the fragment with the selected item, the time and the cache flag.
 */
public class BankAmountLimitCallback implements
        ApiResponseCallback<BankAmountLimit> {
    public BankAmountLimitCallback(BankAmountLimitFragment fragment, int selectedtItem, long time2) {
        this.fragment = fragment;
        this.OracleNoCard = selectedtItem;
        this.time = time2;
    }

    final BankAmountLimitFragment fragment;
    final int OracleNoCard;
    final long time;

    @Override
    public void onResponse(APIResponse<BankAmountLimit> actionResult) {
        // The item count is taken from the same list that is passed along, so the two always
        // agree.
        BankAmountLimitFragment.loadWithParams(fragment, actionResult.getData().getData().size(),
                actionResult.getData().getData(), OracleNoCard, time, actionResult.isFromCache());
    }
}
