/*
 * Fills one row of the historical notes list: loan id, rate, payment status with a colour for that
 * status, investment channel and committed amount. bind sets the views and stores the item, and
 * onClick opens note details for that loan and order. Both methods reach resources and activities
 * through the fragment, so it must be attached.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.ui.loan.NoteDetailsActivity;
import com.solmero.lender.ui.mynotes.MyNotesInHistoryFragment;

import solmero.com.R;

/**
 * 历史投资列表ViewHolder.
 */
public class MyNotesHistoryViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    final MyNotesInHistoryFragment fragment;

    @Res(R.id.my_in_history_loan_ID)
    private TextView tvLoanID;
    @Res(R.id.my_in_history_loan_status)
    private TextView tvLoanStatus;
    @Res(R.id.my_in_history_loan_intRate)
    private TextView tvLoanRate;
    @Res(R.id.my_in_history_loan_channel)
    private TextView tvInvestmentChannel;
    @Res(R.id.my_in_history_loan_committedAmount)
    private TextView tvCommittedAmount;

    private GetLenderNotesContentItems item;

    public MyNotesHistoryViewHolder(MyNotesInHistoryFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
    }

    /**
     * Unlike the funding row, the loan id is passed to getString without converting it to a String
     * first.
     */
    public void bind(GetLenderNotesContentItems item) {
        Resources res = fragment.getActivity().getResources();

        // 标号
        tvLoanID.setText(fragment.getString(R.string.loanId, item.getLoanId()));
        // 利率
        tvLoanRate.setText(FormatUtils.formatRate(item.getIntRate(), true));
        // 还款状态
        tvLoanStatus.setText(item.getPaymentStatusText());
        // 按照state设置文字颜色
        if ("正常还款".equals(item.getPaymentStatusText())) {
            // The colour is chosen by exact text match against four status strings. Any other text
            // leaves the view's current colour unchanged.
            tvLoanStatus.setTextColor(res.getColor(R.color.text_dr_green));
        } else if ("宽限期".equals(item.getPaymentStatusText())) {
            tvLoanStatus.setTextColor(res.getColor(R.color.shallow_blue_text));
        } else if ("坏账".equals(item.getPaymentStatusText())) {
            tvLoanStatus.setTextColor(res.getColor(R.color.red_text));
        } else if ("逾期".equals(item.getPaymentStatusText())) {
            tvLoanStatus.setTextColor(res.getColor(R.color.yellow_text));
        }

        // 设置投资渠道, 债权和投资金额文字和颜色
        if (item.isAutoInvestOrder()) {
            // Auto-invest wins over trade count. Only manual orders with trades get the transfer
            // label, and all the rest get the plain investment label.
            tvInvestmentChannel.setText(fragment.getString(R.string.auto));
            tvInvestmentChannel.setTextColor(res.getColor(R.color.yellow_text));
            tvCommittedAmount.setText(fragment.getString(R.string.investment) + FormatUtils.formatYuanWithUnit(item.getCommittedAmount()));
        } else if (item.getTradeCount() > 0) {
            tvInvestmentChannel.setText(fragment.getString(R.string.creditorRights));
            tvInvestmentChannel.setTextColor(res.getColor(R.color.text_dr_green));
            // For transfers the purchase label goes after the amount instead of before it.
            tvCommittedAmount.setText(FormatUtils.formatYuanWithUnit(item.getCommittedAmount()) + fragment.getString(R.string.purchase));
        } else {
            tvInvestmentChannel.setText(fragment.getString(R.string.investment));
            tvInvestmentChannel.setTextColor(res.getColor(R.color.gray_text));
            tvCommittedAmount.setText(FormatUtils.formatYuanWithUnit(item.getCommittedAmount()));
        }

        // Set last; onClick relies on it being the item from the latest bind.
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NoteDetailsActivity.class);
        intent.putExtra("loanId", item.getLoanId());
        // Note details receives both loan id and order id, because one loan can have several
        // orders.
        intent.putExtra("orderId", item.getOrderId());
        fragment.getActivity().startActivity(intent);
    }
}
