/*
 * Fills one row of the in-funding notes list: loan id, rate, funding progress, investment channel,
 * committed amount and loan status. bind writes the views and stores the item last, and onClick
 * uses that stored item to open loan details. Both methods read resources and start activities
 * through the fragment, so they expect it to be attached to an activity.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.mynotes.MyNotesInFundingFragment;

import solmero.com.R;

/**
 * 在途投资列表ViewHolder.
 */
public class MyNotesFundingViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    final MyNotesInFundingFragment fragment;

    @Res(R.id.my_in_funding_loan_ID)
    private TextView tvLoanID;
    @Res(R.id.my_in_funding_loan_intRate)
    private TextView tvLoanRate;
    @Res(R.id.my_in_funding_loan_status)
    private TextView tvLoanStatus;
    @Res(R.id.my_in_funding_loan_channel)
    private TextView tvInvestmentChannel;
    @Res(R.id.my_in_funding_loan_commitedAmt)
    private TextView tvCommittedAmount;
    @Res(R.id.my_in_funding_loan_progress)
    private TextView tvPaymentProgress;

    private GetLenderNotesContentItems item;

    public MyNotesFundingViewHolder(MyNotesInFundingFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
    }

    /**
     * The channel and amount depend on the order type, and the final status text depends on the
     * loan status.
     */
    public void bind(GetLenderNotesContentItems item) {
        Resources res = fragment.getActivity().getResources();

        tvLoanID.setText(fragment.getString(R.string.loanId, String.valueOf(item.getLoanId())));
        tvLoanRate.setText(FormatUtils.formatRate(item.getIntRate(), true));
        tvPaymentProgress.setText(fragment.getString(R.string.myNotesFunding_paymentProgress, FormatUtils.formatPercent(item.getFundedPercentage())));

        // Auto-invest is checked first, so an auto order with trades still shows as auto. The
        // trade-count branch only applies to manual orders.
        if (item.isAutoInvestOrder()) {
            tvInvestmentChannel.setText(fragment.getString(R.string.auto));
            tvInvestmentChannel.setTextColor(res.getColor(R.color.yellow_text));
            // Auto and manual orders put the label before the amount, while transfers put the
            // purchase label after it.
            tvCommittedAmount.setText(fragment.getString(R.string.investment) + FormatUtils.formatYuanWithUnit(item.getCommittedAmount()));
        } else if (item.getTradeCount() > 0) {
            tvInvestmentChannel.setText(fragment.getString(R.string.creditorRights));
            tvInvestmentChannel.setTextColor(res.getColor(R.color.text_dr_green));
            tvCommittedAmount.setText(FormatUtils.formatYuanWithUnit(item.getCommittedAmount()) + fragment.getString(R.string.purchase));
        } else {
            tvInvestmentChannel.setText(fragment.getString(R.string.investment));
            tvInvestmentChannel.setTextColor(res.getColor(R.color.gray_text));
            tvCommittedAmount.setText(FormatUtils.formatYuanWithUnit(item.getCommittedAmount()));
        }

        // The text set here is always replaced by the block below, which decides the final status
        // shown.
        if (item.getLoanTimeRemaining() > 1) {
            tvLoanStatus.setText(fragment.getString(R.string.myNotesFunding_financingSurplus, FormatUtils.formatDuration(item.getLoanTimeRemaining())));
        } else {
            tvLoanStatus.setText(RequestUtils.getLoanStatusText(item.getLoanStatus()));
        }

        // Only loans with status exactly "INFUNDING" get text here; every other status ends with
        // an empty status view.
        if ("INFUNDING".equals(item.getLoanStatus())) {
            // 融资中
            if (Double.compare(item.getFundedPercentage(), 1D) < 0) {
                tvLoanStatus.setText(fragment.getString(R.string.myNotesFunding_financingSurplus, FormatUtils.formatDuration(item.getLoanTimeRemaining())));
            } else {
                tvLoanStatus.setText(fragment.getString(R.string.myNotesFunding_waitingForLoan));
            }
        } else {
            tvLoanStatus.setText("");
        }

        // Stored only after all views are set; onClick reads it for the loan id.
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), LoanDetailsActivity.class);
        // Opens loan details keyed only by the loan id, not the order.
        intent.putExtra("loanId", item.getLoanId());
        fragment.getActivity().startActivity(intent);
    }
}
