/*
 * Delivers one page of account history to the pager fragment and then shows or hides the list
 * footer. It passes along the total record count, the items, the requested page number, the
 * request timestamp and whether the response came from cache.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetAccountHistoryContent;
import com.solmero.lender.ui.account.transactionhistory.TransactionHistoryPagerFragment;

public class TransactionHistoryCallback implements ApiResponseCallback<GetAccountHistoryContent> {
    final TransactionHistoryPagerFragment fragment;
    final int page;
    final long timestamp;

    public TransactionHistoryCallback(TransactionHistoryPagerFragment transactionHistoryPagerFragment, int page, long timestamp) {
        this.fragment = transactionHistoryPagerFragment;
        this.page = page;
        this.timestamp = timestamp;
    }

    @Override
    public void onResponse(APIResponse<GetAccountHistoryContent> response) {
        // page and timestamp are the values captured when the request was built, not values read
        // from the response. The response's data is dereferenced without a check, so this path
        // expects data to be present.
        TransactionHistoryPagerFragment.loadFromFragment(this.fragment, response.getData().getTotalRecords(), response.getData().getHistory(), this.page, this.timestamp, response.isFromCache());
        // A null or empty history list shows the "no more" footer; otherwise it is hidden.
        if (response.getData().getHistory() == null || response.getData().getHistory().isEmpty()) {
            this.fragment.showFooter();
        } else {
            this.fragment.hideFooter();
        }
    }
}
