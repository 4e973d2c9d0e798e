package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.EarningsDetailContent;
import com.solmero.lender.ui.account.AccountEarningsDetailsActivity;

import luckymoney.dianrong.com.R;

public class EarningsDetailCallback
        implements ResponseCallback2<EarningsDetailContent> {
    final AccountEarningsDetailsActivity activity;

    public EarningsDetailCallback(AccountEarningsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<EarningsDetailContent> result) {
        // Loading is hidden before the content is checked, so it is hidden on both paths.
        activity.hideLoading();
        EarningsDetailContent earningsContent = result.getData();
        if (earningsContent == null) {
            activity.getLoadingDialog();
        } else {
            AccountEarningsDetailsActivity.getEarnAmountView(activity).setText(
                    FormatUtils.formatAmountSpan(earningsContent.getAccumulatedEarnings(), R.dimen.s2));
            AccountEarningsDetailsActivity.getPlansAmountView(activity).setText(
                    FormatUtils.formatAmount(earningsContent.getPlanEarnings()));
            AccountEarningsDetailsActivity.getLoansAmountView(activity).setText(FormatUtils.formatAmount(earningsContent.getLoanEarnings()));
            AccountEarningsDetailsActivity.getVirtualsAmountView(activity).setText(FormatUtils.formatAmount(earningsContent.getVirtualPrincipalEarnings()));
            // The daily list is stored first, then read back to decide whether to show the list.
            AccountEarningsDetailsActivity.setDailyEarnings(activity, earningsContent.getLatestEarnings());
            if (AccountEarningsDetailsActivity.getDailyEarnings(activity) == null
                    || AccountEarningsDetailsActivity.getDailyEarnings(activity).size() == 0) {
                activity.getLoadingDialog();
            } else {
                // The receiver is registered only when there is at least one daily earning.
                activity.registerNetworkReceiver();
                AccountEarningsDetailsActivity.getListView(activity).setAdapter(
                        new DailyEarningsAdapter(activity, activity));

            }
        }
    }
}
