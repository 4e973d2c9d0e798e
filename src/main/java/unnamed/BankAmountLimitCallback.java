/*
 * Receives the bank amount limit reply and hands its list to the fragment through a static helper,
 * together with the page index and request time fixed when this callback was built and the reply's
 * own cache flag.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;
import com.solmero.lender.ui.settings.unboundbankcard.BankAmountLimitFragment;

/**
 * Passes the bank limit list to the fragment with the page index, request time and cache flag.
 */
public class BankAmountLimitCallback implements
        ApiResponseCallback<BankAmountLimit> {
    public BankAmountLimitCallback(BankAmountLimitFragment fragment, int pageIndex, long requestTime) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.requestTime = requestTime;
    }

    final BankAmountLimitFragment fragment;
    final int pageIndex;
    final long requestTime;

    @Override
    public void onResponse(APIResponse<BankAmountLimit> actionResult) {
        // The count argument is the size of the same list passed next, so the two always agree; a
        // null payload or list throws NullPointerException here.
        BankAmountLimitFragment.loadWithParams(fragment, actionResult.getData().getData().size(),
                actionResult.getData().getData(), pageIndex, requestTime, actionResult.isFromCache());
    }
}
