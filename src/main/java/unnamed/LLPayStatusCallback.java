/*
 * Shows the outcome of a payment status query on the result screen. The loading indicator is
 * hidden first, and then the reply selects one of four views. With no data, it shows an error
 * dialog and the footer. Otherwise the status string selects the success, pending or failed
 * layout. The success path also fills in the transaction fields and asks the screen to query the
 * account. Every reply that carries data sends a balance update broadcast.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.LLPayStatus;
import com.solmero.lender.ui.account.payment.LLPayResultActivity;

import solmero.com.R;

public class LLPayStatusCallback implements ApiResponseCallback<LLPayStatus> {
    final LLPayResultActivity activity;
    public LLPayStatusCallback(LLPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<LLPayStatus> response) {
        activity.hideLoading();

        LLPayStatus data = response.getData();
        // Missing data is treated as a failed query: an error dialog asks for a retry, and the
        // footer is made visible.
        if (data == null) {
            LLPayResultActivity.showErrorDialogFor(activity, activity.getString(R.string.llPayresult_payResultQueryFailedRetry));
            LLPayResultActivity.findTitleView(activity, R.id.layoutFooter).setVisibility(View.VISIBLE);
        } else {
            // Status strings are compared exactly, so any value other than EXECUTED or PENDING,
            // including a differently cased one, falls through to the failed layout.
            if (data.getData().getStatus().equals("EXECUTED")) {
                LLPayResultActivity.findRowView(activity, R.id.layoutSuccess).setVisibility(View.VISIBLE);
                // The name line is the formatted amount with its unit, followed by a localized
                // recharge suffix.
                LLPayResultActivity.getTxtName(activity).setText(
                        FormatUtils.formatYuanWithUnit(data.getData().getTranAmount()) + activity.getString(R.string.llPayresult_rechargeSolmero));
                LLPayResultActivity.getTxtTranId(activity).setText(data.getData().getTranId());
                LLPayResultActivity.getTxtTranDate(activity).setText(data.getData().getTranDate());
                LLPayResultActivity.getTxtTranStatus(activity).setText(activity.getString(R.string.llPayresult_tradingSuccess));
                LLPayResultActivity.getTxtBalance(activity).setText(
                        FormatUtils.formatYuanWithUnit(data.getData().getActorBalance()));
                LLPayResultActivity.queryAccountFor(activity);
            } else if (data.getData().getStatus().equals("PENDING")) {
                LLPayResultActivity.findDetailView(activity, R.id.layoutPending).setVisibility(View.VISIBLE);
                LLPayResultActivity.findStatusView(activity, R.id.layoutFooter).setVisibility(View.VISIBLE);
            } else {
                LLPayResultActivity.findAmountView(activity, R.id.layoutFailed).setVisibility(View.VISIBLE);
                LLPayResultActivity.findFooterView(activity, R.id.layoutFooter).setVisibility(View.VISIBLE);
            }
            // The broadcast is sent for executed, pending and failed results alike, but not when
            // data was missing.
            LocalBroadcastHelper.sendBalanceUpdate(activity);
        }
    }
}
