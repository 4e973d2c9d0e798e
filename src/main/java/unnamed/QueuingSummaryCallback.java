/*
 * Fills the queuing fragment's summary header from a waiting summary. The queue id is first set to
 * the current time in milliseconds. The history count and the pending count are then shown as
 * plain numbers, and the pending amount is shown through FormatUtils.formatAmount.
 */
package unnamed;

import android.widget.TextView;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.WaitingSummary;
import com.solmero.lender.ui.myplans.quota.MyPlansQueuingListFragment;

import solmero.com.R;

public class QueuingSummaryCallback implements ApiResponseCallback<WaitingSummary> {
    final MyPlansQueuingListFragment fragment;

    public QueuingSummaryCallback(final MyPlansQueuingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final APIResponse<WaitingSummary> response) {
        // This is set before the response data is read, so it changes on every summary response
        // regardless of content.
        MyPlansQueuingListFragment.setQueueId(fragment, System.currentTimeMillis());
        WaitingSummary total = response.getData();
        
        ((TextView) MyPlansQueuingListFragment.findItemView(fragment, R.id.txtQuotaNumber))
        .setText(String.valueOf(total.getHistoryCount()));
        
        ((TextView) MyPlansQueuingListFragment.findItemView(fragment, R.id.txtWaitingAmount))
        .setText(FormatUtils.formatAmount(total.getPendingAmount()));
        
        ((TextView) MyPlansQueuingListFragment.findItemView(fragment, R.id.txtWaitingCount))
        .setText(String.valueOf(total.getPendingCount()));
    }
}
