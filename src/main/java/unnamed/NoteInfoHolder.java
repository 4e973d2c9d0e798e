/*
 * Binds the summary views of a note on the note-details screen. The constructor fills placeholders
 * first: the loan id from the activity, empty texts, and "--" for the investment. bindLoan then
 * replaces them using a LoanDetail for loan facts and a NoteContent for the investor's own
 * numbers. It also makes the root view visible and toggles one badge for each loan flag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils.LoanStatus;
import com.solmero.lender.net.api.content.NoteContent;
import com.solmero.lender.net.api_v2.content.LoanDetail;
import com.solmero.lender.net.api_v2.content.LoanDetail.LoanInfo;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

import solmero.com.R;

public class NoteInfoHolder extends AutomaticViewHolder {

    final NoteDetailsActivity activity;

    /**
     * The note last passed to bindLoan. It is null until the first bind.
     */
    NoteContent note;

    @Res(R.id.txtId)
    private TextView txtId;
    @Res(R.id.txtGuaranteed)
    private TextView txtGuaranteed;
    @Res(R.id.txtCashGuranteed)
    private TextView txtCashGuranteed;
    @Res(R.id.txtCollateralized)
    private TextView txtCollateralized;
    @Res(R.id.txtTransferable)
    private TextView txtTransferable;

    @Res(R.id.txtDailyPaid)
    private TextView txtDailyPaid;
    @Res(R.id.txtWeeklyPaid)
    private TextView txtWeeklyPaid;

    @Res(R.id.txtDescription)
    private TextView txtDescription;
    @Res(R.id.txtPaymentProgress)
    private TextView txtPaymentProgress;
    @Res(R.id.txtPaymentStatus)
    private TextView txtPaymentStatus;

    @Res(R.id.txtInvestAmount)
    private TextView txtInvestAmount;
    @Res(R.id.txtOutstandingPrincipal)
    private TextView txtOutstandingPrincipal;

    public NoteInfoHolder(NoteDetailsActivity activity, View branch) {
        super(branch);
        this.activity = activity;
        txtId.setText(activity.getString(R.string.loanId, NoteDetailsActivity.getLoanId(activity)
                + ""));
        txtDescription.setText("");
        txtPaymentProgress.setText("");
        txtPaymentStatus.setText("");
        txtInvestAmount.setText("--");
        txtOutstandingPrincipal.setText("");
    }

    final void bindLoan(NoteContent note, LoanDetail loanDetail) {
        this.note = note;
        rootView.setVisibility(View.VISIBLE);
        LoanInfo li = loanDetail.getLoanInfo();
        txtId.setText(activity.getString(R.string.loanId, li.getLoanId() + ""));
        // Each badge is visible only when its LoanInfo flag is true. Otherwise it is GONE, so it
        // takes no layout space.
        txtGuaranteed.setVisibility(li.getGuaranteed() ? View.VISIBLE
                : View.GONE);
        txtCollateralized.setVisibility(li.getCollateralized() ? View.VISIBLE
                : View.GONE);
        txtCashGuranteed.setVisibility(li.getCashGuaranteed() ? View.VISIBLE
                : View.GONE);
        txtTransferable
                .setVisibility(loanDetail.getLoanInfo().getTransferable() ? View.VISIBLE
                        : View.GONE);
        txtDailyPaid.setVisibility(li.getDailyPaid() ? View.VISIBLE
                : View.GONE);
        txtWeeklyPaid.setVisibility(li.getWeeklyPaid() ? View.VISIBLE
                : View.GONE);
        txtDescription.setText(li.getTitle());
        final LoanStatus loanStatus = LoanStatus.toLoanStatus(li.getLoanStatus());
        // A defaulted loan shows a dash instead of progress. Otherwise progress is paid = loan
        // length minus remaining payments, shown over the total. For example, a length of 12 with
        // 4 remaining shows 8 of 12.
        if (loanStatus == LoanStatus.DEFAULTED) {
            txtPaymentProgress.setText("——");
        } else {

            txtPaymentProgress.setText(activity.getString(
                    R.string.noteDetails_paymentProgress, note.getLoanLength()
                            - note.getRemainingPaymentsCount(), note
                            .getLoanLength()));
        }
        txtPaymentStatus.setText(note.getPaymentStatusText());
        // An investment of exactly 0 shows the same "--" placeholder as the constructor, not a
        // formatted zero amount.
        if (note.getInvestment() == 0) {
            txtInvestAmount.setText("--");
        } else {
            txtInvestAmount.setText(FormatUtils.formatAmount(note.getInvestment()));
        }
        txtOutstandingPrincipal.setText(FormatUtils.formatAmount(note
                .getOutstandingPrincipal()));
    }
}
