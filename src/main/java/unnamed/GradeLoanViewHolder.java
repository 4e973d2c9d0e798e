/*
 * Row holder for a loan in the grades plan list. The @Res annotations tie each TextView field to a
 * view id, and the static bindLoan writes one Loan's class badge, id, rate, status, invested
 * amount and repayment progress into those views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api_v2.content.InvestLoans.Loan;
import com.solmero.lender.ui.myplans.MyPlansGradesFragment;

import solmero.com.R;

public class GradeLoanViewHolder extends AutomaticViewHolder {

    private final MyPlansGradesFragment fragment;
    @Res(R.id.txtLoanClass)
    private TextView txtLoanClass;
    @Res(R.id.tvLoanId)
    private TextView tvLoanId;
    @Res(R.id.tvInvestAmt)
    private TextView tvInvestAmt;
    @Res(R.id.tvRate)
    private TextView tvRate;
    @Res(R.id.tvStatus)
    private TextView tvStatus;
    @Res(R.id.tvRepayStatus)
    private TextView tvRepayStatus;

    public GradeLoanViewHolder(MyPlansGradesFragment fragment, View vItem) {
        super(vItem);
        this.fragment = fragment;
    }


    private void bindLoan(Loan loan) {
        // A null loan leaves the row's views as they were, including any text from an earlier
        // bind.
        if(loan != null){
            LoanClassBadge.setRoundClassBadge(txtLoanClass, loan.getLoanClass());
            tvLoanId.setText(fragment.getString(R.string.loanId, loan.getLoanId() + ""));
            tvRate.setText(FormatUtils.formatRate(loan.getIntRate(), true));
            tvStatus.setText(RequestUtils.getLoanStatusText(loan.getLoanStatus()));
            // The committed amount is multiplied by 10000 before the fragment formats it; for
            // example, 1.5 becomes 15000.
            tvInvestAmt.setText(MyPlansGradesFragment.formatRateOf(fragment, loan.getUserCommittedAmount() * 10000));
            int repaymentCount = loan.getRemainingPymntCount();
            int totalRecord = loan.getLoanLength();

            // Shows payments made against the loan length: with a length of 12 and 4 payments
            // remaining, the arguments are 8 and 12.
            tvRepayStatus.setText(fragment.getString(R.string.myPlansInterest_repaymenting, totalRecord - repaymentCount, loan.getLoanLength()));
        }
    }

    /**
     * Static entry point for callers outside the holder; it forwards to the private bind.
     */
    public static void bindLoan(GradeLoanViewHolder target, Loan loan) {
        target.bindLoan(loan);
    }
}
