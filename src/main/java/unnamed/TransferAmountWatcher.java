/*
 * Watches the transfer amount field in the investment transfer dialog and updates the fee and
 * receive labels after each edit. An amount above the committed amount is reset to that amount in
 * the field, with the cursor shifted to match. Text that does not parse shows dashes instead.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.solmero.lender.net.api_v2.content.InvestDetailContent;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

/**
 * 投资转让中的金额监听器
 */
public class TransferAmountWatcher implements TextWatcher {
    public TransferAmountWatcher(MyPlansDetailsActivity activity, InvestDetailContent content, InvestDialog dialog, TextView feeText, TextView receiveText) {
        super();
        this.activity = activity;
        this.content = content;
        this.dialog = dialog;
        this.feeView = feeText;
        this.receiveView = receiveText;
    }

    /**
     * The activity is used for toasts and animations, the content for the committed amount and fee
     * rate, and the dialog for its input field.
     */
    private final MyPlansDetailsActivity activity;
    private final InvestDetailContent content;
    private final InvestDialog dialog;
    private final TextView feeView;
    private final TextView receiveView;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String rawText = s.toString();
            // Matches text ending in a point and exactly three digits, so "12.345" is read as
            // "12.34"; the field itself keeps its text.
            if (rawText.matches(".*?\\.\\d{3}")) {
                //小数点后有三位时去掉最后一位
                rawText = rawText.substring(0, rawText.length() - 1);
            }

            double transferAmount = Double.valueOf(rawText);

            if(transferAmount > content.getCommittedAmount()) {
                transferAmount = content.getCommittedAmount();

                int oldSelectEndPos = dialog.getInputEditText().getSelectionEnd();
                int oldDialogEtLength = dialog.getInputEditText().length();
                dialog.getInputEditText().setText("" + transferAmount);
                // The cursor shifts by the change in length: typing 1234 at the end with 500
                // committed gives "500.0", so the length goes from 4 to 5 and the selection end
                // moves from 4 to 5.
                dialog.getInputEditText().setSelection(oldSelectEndPos -  (oldDialogEtLength - dialog.getInputEditText().length()));

                ToastUtils.showFormattedToast(activity
                        , R.string.myPlansDetails_transferAmountCanNotBeGreaterThanTheInvestmentAmount);
            } else {
                feeView.clearAnimation();
                feeView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out));
                receiveView.clearAnimation();
                receiveView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out));
            }
            // With a fee rate of 0.01 and an amount of 200, the fee is 2 and the amount received
            // is 198.
            feeView.setText(FormatUtils.formatYuanWithUnit(transferAmount * content.getFeeRate()));
            receiveView.setText(FormatUtils.formatYuanWithUnit(transferAmount * (1-content.getFeeRate())));
        } catch (Exception e) {
            feeView.setText("--");
            receiveView.setText("--");
        }
    }
}
