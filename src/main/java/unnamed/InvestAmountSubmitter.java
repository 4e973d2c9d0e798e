package unnamed;

import android.widget.EditText;

import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

import solmero.com.R;

/**
 * Validates the amount typed in the invest dialog against the plan minimum and the cash balance
 * before joining the waiting list.
 */
public class InvestAmountSubmitter implements InvestConfirmListener {

    /**
     * The hosting activity of this instance.
     */
    final PlanDetailsActivity activity;

    /**
     * The related info about the plan.
     */
    final PlanDetail detail;

    /**
     * The content of cash balance.
     */
    final CashBalanceContent content;

    /**
     * Initiate a new listener with {@code activity}.
     * 
     * @param activity
     *            the hosting activity for this instance
     * @param detail
     *            the related info about the plan
     * @param content
     *            the content of cash balance
     */
    public InvestAmountSubmitter(PlanDetailsActivity activity, PlanDetail detail, CashBalanceContent content) {
        this.activity = activity;
        this.detail = detail;
        this.content = content;
    }

    @Override
    public void onConfirm(InvestDialog dialog, EditText amount) {
        String strAmount = amount.getText().toString();

        // A trailing decimal point is dropped so that an entry like "12." is validated as "12"; a
        // lone "." becomes empty and is rejected below.
        if (strAmount.endsWith(".")) {
            strAmount = strAmount.substring(0, strAmount.length() - 1);
        }
        final String normalizedAmount = strAmount;

        if (StringUtils.isEmpty(normalizedAmount)) {
            ToastUtils.showFormattedToast(activity, R.string.investAmountNotEmpty);
            return;
        }

        double amountLong;
        try {
            // Any parse failure shows a format error and leaves the dialog open for correction.
            amountLong = Double.valueOf(normalizedAmount);
        } catch (Exception ex) {
            ToastUtils.showFormattedToast(activity, R.string.planDetail_inputAmountError);
            return;
        }

        // if input amount is less than the least value
        if (amountLong < detail.getMinWaitingListItemAmount()) {
            activity.showMessage(activity.getString(R.string.bookingAmountAtLeast,
                    FormatUtils.formatAmountWan(detail.getMinWaitingListItemAmount())));
        } else if (amountLong > content.getCashBalance()) {
            // if input amount is greater than cash balance, report it
            activity.showConfirm(activity.getString(R.string.creditIsRunningLow), activity.getString(R.string.immediatelyRecharge),
                    new PlanRechargeDialogListener(this));

            dialog.dismiss();
        } else {
            dialog.dismiss();

            // The amount is stored before joining so the success dialog can later read it back.
            PlanDetailsActivity.setInvestAmount(activity, amountLong);

            activity.showLoadingDialog(false);
            PlanDetailsActivity.doJoinWaitingList(activity, null);
        }
    }
}
