/*
 * Checks the amount typed into the transfer dialog before a sell request is sent. Blank text, text
 * that does not parse as a number, amounts above the committed amount and amounts below the
 * minimum partial transfer each show a toast and keep the dialog open. A valid amount is stored on
 * the activity, the sell request is submitted and the dialog closes.
 */
package unnamed;

import android.widget.EditText;

import com.solmero.lender.net.api_v2.content.InvestDetailContent;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

public class TransferAmountValidator implements InvestConfirmListener {

    private final MyPlansDetailsActivity activity;
    private final InvestDetailContent content;

    public TransferAmountValidator(MyPlansDetailsActivity activity, InvestDetailContent content) {
        super();
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onConfirm(InvestDialog dialog, EditText confirmV) {
        String amountStr = confirmV.getText().toString();
        if (StringUtils.isBlank(amountStr)) {
            ToastUtils.showFormattedToast(activity, R.string.myPlansDetails_pleaseEnter_transferAmount);
            return;
        }

        double saleMoney = 0;
        try {
            saleMoney = Double.valueOf(amountStr);

            // Compared against the content passed in, while the minimum check below reads the
            // activity's own investment detail.
            if(saleMoney > content.getCommittedAmount()) {
                ToastUtils.showFormattedToast(activity
                        , R.string.myPlansDetails_transferAmountCanNotBeGreaterThanThePurchaseAmount);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showFormattedToast(activity, R.string.myPlansDetails_inputError);
            return;
        }
        // Rejected only when the amount is below both the minimum partial amount and the committed
        // amount. With a minimum of 100 and 80 committed, 80 passes as a full transfer, but 50
        // fails and the toast names 80.
        if (saleMoney < MyPlansDetailsActivity.getInvestDetail(activity).getMinPartialTransferAmount()
                && saleMoney < MyPlansDetailsActivity.getInvestDetail(activity).getCommittedAmount()) {
            ToastUtils.showFormattedToast(activity
                    , R.string.myPlansDetails_minTransferAmount
                    , FormatUtils.formatAmountWithUnit(Math.min(MyPlansDetailsActivity.getInvestDetail(activity).getMinPartialTransferAmount()
                            , MyPlansDetailsActivity.getInvestDetail(activity).getCommittedAmount())));
            return;
        }
        MyPlansDetailsActivity.setTransferAmount(activity, saleMoney);
        // The dialog is closed only after the request has been submitted.
        MyPlansDetailsActivity.submitSellRequestOf(activity, null);
        dialog.dismiss();
    }
}
