/*
 * Row holder for a loan in the invest plan list that also handles taps on the row. bindLoan writes
 * a Loan's id, rate, status, committed amount and repayment progress into the @Res TextViews and
 * keeps the loan; a tap opens LoanDetailsActivity for the kept loan.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api_v2.content.InvestLoans.Loan;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.myplans.MyPlansInvestFragment;

import solmero.com.R;

public class InvestLoanViewHolder extends AutomaticViewHolder implements View.OnClickListener {

    private final MyPlansInvestFragment fragment;
    @Res(R.id.plan_mgt_invest_id)
    private TextView plan_mgt_invest_id;
    @Res(R.id.plan_mgt_invest_rate)
    private TextView plan_mgt_invest_rate;
    @Res(R.id.plan_mgt_invest_status)
    private TextView plan_mgt_invest_status;
    @Res(R.id.plan_mgt_invest_date)
    private TextView plan_mgt_invest_date;
    @Res(R.id.plan_mgt_invest_amount)
    private TextView plan_mgt_invest_amount;
    @Res(R.id.plan_mgt_repayment_count)
    private TextView plan_mgt_repayment_count;

    /**
     * The last loan bound; it stays null until the first non-null bind and is read by onClick.
     */
    private Loan loan;

    public InvestLoanViewHolder(MyPlansInvestFragment fragment, View vItem) {
        super(vItem);
        this.fragment = fragment;
        // The whole row is clickable, with this holder as its listener.
        vItem.setOnClickListener(this);
    }

    private void bindLoan(Loan loan) {
        if (loan != null) {
            // Stored before the views are filled, so a tap opens the loan now shown; a null loan
            // keeps the previous one.
            this.loan = loan;

            plan_mgt_invest_id.setText(fragment.getString(R.string.loanId, loan.getLoanId() + ""));
            plan_mgt_invest_rate.setText(FormatUtils.formatRate(loan.getIntRate(), true));
            plan_mgt_invest_status.setText(RequestUtils.getLoanStatusText(loan.getLoanStatus()));
            // The date view shows a fixed investment label, not a date taken from the loan.
            plan_mgt_invest_date.setText(fragment.getString(R.string.investment));
            plan_mgt_invest_amount.setText(FormatUtils.formatYuanWithUnit(loan.getCommittedAmount()));
            int repaymentCount = loan.getRemainingPymntCount();
            int totalRecord = loan.getLoanLength();
            // When the status text equals the literal 坏账, the progress is replaced by a dash pair.
            // Otherwise it shows payments made: a length of 12 with 4 payments remaining gives 8
            // and 12.
            if ("坏账".equals(loan.getLoanStatusText())) {
                plan_mgt_repayment_count.setText("——");
            } else {
                plan_mgt_repayment_count.setText(fragment.getString(R.string.myPlansInterest_repaymenting, totalRecord - repaymentCount, loan.getLoanLength()));
            }
        }
    }

    public static void bindLoan(InvestLoanViewHolder target, Loan loan) {
        target.bindLoan(loan);
    }

    @Override
    public void onClick(View v) {
        // Taps before any loan has been bound do nothing.
        if (null != loan) {
            Intent intent = new Intent(fragment.getActivity(), LoanDetailsActivity.class);
            intent.putExtra("loanId", loan.getLoanId());
            fragment.getActivity().startActivity(intent);
        }
    }
}
