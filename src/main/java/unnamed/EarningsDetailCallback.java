/*
 * Handles the earnings-detail response for an account earnings screen: it hides the loader, then
 * either shows the no-data state or fills the total, plan, loan and virtual earnings labels and
 * the daily list. The daily earnings are first stored on the activity and then read back from it,
 * and the list adapter is built from that same activity.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.EarningsDetailContent;
import com.solmero.lender.ui.account.AccountEarningsDetailsActivity;

import solmero.com.R;

public class EarningsDetailCallback
        implements ApiResponseCallback<EarningsDetailContent> {
    /**
     * The screen this callback writes its labels and list into.
     */
    final AccountEarningsDetailsActivity activity;

    public EarningsDetailCallback(AccountEarningsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<EarningsDetailContent> result) {
        activity.hideLoading();
        EarningsDetailContent earningsContent = result.getData();
        // A response with no data payload shows the no-data state and leaves all labels untouched.
        if (earningsContent == null) {
            activity.showNoData();
        } else {
            // The accumulated total is formatted as a span sized by the R.dimen.s2 resource, while
            // the three other amounts use plain formatAmount.
            AccountEarningsDetailsActivity.getEarnAmount(activity).setText(
                    FormatUtils.formatAmountSpan(earningsContent.getAccumulatedEarnings(), R.dimen.s2));
            AccountEarningsDetailsActivity.getPlansAmount(activity).setText(
                    FormatUtils.formatAmount(earningsContent.getPlanEarnings()));
            AccountEarningsDetailsActivity.getLoansAmount(activity).setText(FormatUtils.formatAmount(earningsContent.getLoanEarnings()));
            AccountEarningsDetailsActivity.getVirtualsAmount(activity).setText(FormatUtils.formatAmount(earningsContent.getVirtualPrincipalEarnings()));
            AccountEarningsDetailsActivity.setDailyEarnings(activity, earningsContent.getLatestEarnings());
            // The totals above are still shown when the daily list is null or empty; only the list
            // area switches to the no-data state.
            if (AccountEarningsDetailsActivity.getDailyEarnings(activity) == null
                    || AccountEarningsDetailsActivity.getDailyEarnings(activity).size() == 0) {
                activity.showNoData();
            } else {
                activity.hideNoData();
                // A new adapter is set on each non-empty response, so the list shows the daily
                // earnings just stored on the activity.
                AccountEarningsDetailsActivity.getListView(activity).setAdapter(
                        new EarningsExpandableAdapter(activity, activity));

            }
        }
    }
}
