/*
 * Shows one note that is in repayment and opens NoteDetailsActivity with its loan and order ids
 * when tapped. bind fills the id, rate, status, channel, amount and progress from a
 * GetLenderNotesContentItems and stores the note as its last step. The holder registers itself as
 * the row's click listener, and onClick uses the stored note.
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
import com.solmero.lender.ui.mynotes.MyNotesInPaymentFragment;

import solmero.com.R;

/*
 * ViewHolder: PaymentNoteViewHolder
 */
public class PaymentNoteViewHolder extends AutomaticViewHolder
                                   implements View.OnClickListener {

   // Resources:
   @Res(R.id.my_in_payment_loan_ID)               private TextView tvLoanID;
   @Res(R.id.my_in_payment_loan_intRate)          private TextView tvLoanRate;
   @Res(R.id.my_in_payment_loan_paymentStatusText)private TextView tvPaymentStatusText;
   @Res(R.id.my_in_payment_loan_committedAmount)  private TextView tvCommittedAmount;
   @Res(R.id.my_in_payment_loan_paymentProgress)  private TextView tvPaymentProgress;
   @Res(
   R.id.my_in_payment_loan_investmentChannel)     private TextView tvInvestmentChannel;

   final MyNotesInPaymentFragment fragment;
   /**
    * Assigned at the end of bind, so an exception thrown earlier in bind leaves the previous note
    * in place.
    */
   private GetLenderNotesContentItems note;

   public PaymentNoteViewHolder(MyNotesInPaymentFragment fragment, View itemView) {
      super(itemView);

      this.fragment = fragment;
      itemView.setOnClickListener(this);
   }

   public void bind(GetLenderNotesContentItems note) {
      Resources res = fragment.getActivity().getResources();

      tvLoanID.setText(fragment.getString(R.string.loanId, note.getLoanId()));
      tvLoanRate.setText(FormatUtils.formatRate(note.getIntRate(), true));
      tvPaymentStatusText.setText(note.getPaymentStatusText());
      // The status color is chosen by exact match on the status text: normal repayment is green,
      // grace period blue, bad debt red and overdue yellow. Any other text keeps the color the
      // view already had, which can belong to an earlier note when the holder is reused.
      if("正常还款".equals(note.getPaymentStatusText()))
      {  tvPaymentStatusText.setTextColor(res.getColor(R.color.text_dr_green)); }
      else if("宽限期".equals(note.getPaymentStatusText()))
      {  tvPaymentStatusText.setTextColor(res.getColor(R.color.shallow_blue_text)); }
      else if("坏账".equals(note.getPaymentStatusText()))
      {  tvPaymentStatusText.setTextColor(res.getColor(R.color.red_text)); }
      else if("逾期".equals(note.getPaymentStatusText()))
      { tvPaymentStatusText.setTextColor(res.getColor(R.color.yellow_text)); }

      // Auto-invest takes precedence over trades. A non-auto note with a trade count above zero
      // shows creditor rights, and any other note shows manual investment. The amount text carries
      // the investment label as a prefix, the purchase label as a suffix, or no label, depending
      // on the branch.
      if(note.isAutoInvestOrder()){ // 自动投标
         tvInvestmentChannel.setText(fragment.getString(R.string.auto));
         tvInvestmentChannel.setTextColor(res.getColor(R.color.yellow_text));
         tvCommittedAmount.setText(fragment.getString(R.string.investment)
                               + FormatUtils.formatYuanWithUnit(note.getCommittedAmount()));
      } else if (note.getTradeCount() > 0) { // 债权转让
         tvInvestmentChannel.setText(fragment.getString(R.string.creditorRights));
         tvInvestmentChannel.setTextColor(res.getColor(R.color.text_dr_green));
         tvCommittedAmount.setText(FormatUtils.formatYuanWithUnit(note.getCommittedAmount())
                                                             + fragment.getString(R.string.purchase));
      } else { // 手动投标
         tvInvestmentChannel.setText(fragment.getString(R.string.investment));
         tvInvestmentChannel.setTextColor(res.getColor(R.color.gray_text));
         tvCommittedAmount.setText(FormatUtils.formatYuanWithUnit(note.getCommittedAmount()));
      }

      int remainingCount = note.getRemainingPaymentsCount();
      int paymentCount = note.getLoanLength();
      // A bad-debt note shows a dash instead of progress. Otherwise the paid count is loan length
      // minus remaining payments; for example, a length of 12 with 4 remaining shows 8 of 12.
      if ("坏账".equals(note.getPaymentStatusText())) // 坏账显示——————
        tvPaymentProgress.setText("——");
      else
        tvPaymentProgress.setText(fragment.getString(R.string.myNotesInPayment_repaymentIng,
                paymentCount - remainingCount, note.getLoanLength()));

      this.note = note;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(fragment.getActivity(), NoteDetailsActivity.class);
      intent.putExtra("loanId", note.getLoanId());
      intent.putExtra("orderId", note.getOrderId());

      fragment.getActivity().startActivity(intent);
   }
}
