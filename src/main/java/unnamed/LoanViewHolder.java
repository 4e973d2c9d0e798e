/*
 * Binds one loan to a list row and handles its clicks. bind fills the labels, the funding
 * percentage and progress bar, and shows either the invest button or the full marker. A tap on the
 * row opens the loan's details. A tap on invest stores the loan and fetches the cash balance for a
 * logged-in user, or opens login otherwise. The @Res views must be filled by super(view), since
 * btnInvest is used right after it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api_v2.content.Loans;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;
import com.solmero.lender.ui.loan.LoanDetailsActivity;

import solmero.com.R;

public class LoanViewHolder extends AutomaticViewHolder implements View.OnClickListener {

    /**
     * Supplies strings, the activity for intents, and the target of the static helpers called on
     * invest.
     */
    final DispersiveLoansFragment_NewAPI fragment;

    @Res(R.id.txtLoanClass) private TextView txtLoanClass;
    @Res(R.id.txtLoanType) private TextView txtLoanType;
    @Res(R.id.txtGuaranteed) private TextView txtGuaranteed;
    @Res(R.id.txtProgress) private TextView txtProgress;
    @Res(R.id.imgInvested) private ImageView imgInvested;
    @Res(R.id.progressBar) private ProgressBar progressBar;
    @Res(R.id.txtRate) private TextView txtRate;
    @Res(R.id.txtPaymentCount) private TextView txtPaymentCount;
    @Res(R.id.txtAmount) private TextView txtAmount;
    @Res(R.id.txtTitle) private TextView txtTitle;
    @Res(R.id.txtUnfundedAmount) private TextView txtUnfundedAmount;

    @Res(R.id.btnFull) private LinearLayout btnFull;
    @Res(R.id.btnInvest) private Button btnInvest;

    /**
     * Replaced on each non-null bind; onClick acts on whichever loan was bound last.
     */
    private Loans.Loan loan;

    public LoanViewHolder(DispersiveLoansFragment_NewAPI fragment, View view) {
        super(view);
        this.fragment = fragment;
        // The root view and the invest button share this listener; onClick tells them apart by
        // identity.
        view.setOnClickListener(this);

        this.btnInvest.setOnClickListener(this);
    }

    public void bind(Loans.Loan loan) {
        // A null loan leaves every view and the stored loan as they were after the previous bind.
        if (loan != null) {
            this.loan = loan;

            LoanClassBadge.setClassBadge(txtLoanClass, loan.getLoanGrade());
            this.txtLoanType.setText(loan.getSubTypeText());
            // The guarantee label shows when any one of the four flags is set.
            this.txtGuaranteed.setVisibility(loan.isCashGuaranteed() || loan.isCollateralized() || loan.isGuaranteed() || loan.isTransferable() ? View.VISIBLE : View.GONE);
            // Funded share: requested 10000 with 2500 unfunded gives (10000 - 2500) / 10000 =
            // 0.75.
            double progress = (loan.getLoanAmountRequested() - loan.getLoanUnfundedAmount()) / loan.getLoanAmountRequested();
            this.txtProgress.setText(FormatUtils.formatPercent(progress));
            this.imgInvested.setVisibility(loan.isAlreadyInvestedIn() ? View.VISIBLE : View.INVISIBLE);

            progressBar.setMax(100);
            // Scaled to the 0–100 range set just above; 0.75 becomes 75, and the int cast
            // truncates, so 0.999 shows 99.
            this.progressBar.setProgress((int) (progress * 100));

            this.txtRate.setText(FormatUtils.formatRate(loan.getLoanRate(), false));
            this.txtPaymentCount.setText(fragment.getString(R.string.nMonth, loan.getLoanLength()));
            this.txtAmount.setText(FormatUtils.formatAmountWithUnit(loan.getLoanAmountRequested()));
            this.txtTitle.setText(loan.getTitle());
            this.txtUnfundedAmount.setText(fragment.getString(R.string.dispersiveLoans_surplusAmount, FormatUtils.formatAmountWithUnit(loan.getLoanUnfundedAmount())));

            // Only an unfunded amount of exactly 0.0 counts as full; a remainder such as 0.01
            // still shows the invest button.
            if (Double.compare(loan.getLoanUnfundedAmount(), 0.0) == 0) {
                btnFull.setVisibility(View.VISIBLE);
                btnInvest.setVisibility(View.GONE);
            } else {
                btnInvest.setVisibility(View.VISIBLE);
                btnFull.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Compared with rootView, the row's own view.
        if (view == rootView) {
            Intent intent = new Intent(fragment.getActivity(), LoanDetailsActivity.class);
            intent.putExtra("loanId", this.loan.getLoanId());
            fragment.getActivity().startActivity(intent);
        } else if (view == btnInvest) {
            EventsUtils.trackClick(EventsUtils.EventClicks.INVEST_LOAN_L);
            // setLoan runs before loadCashBalance so the selected loan is stored before the
            // balance request starts.
            if (ServiceContext.getInstance().isLoggedIn()) {
                DispersiveLoansFragment_NewAPI.setLoan(fragment, this.loan);
                DispersiveLoansFragment_NewAPI.loadCashBalance(fragment);
            } else {
                Intent intent = new Intent(fragment.getActivity(), AccountLoginActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
}
