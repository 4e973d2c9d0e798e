/*
 * Shows one note listed for sale and opens LoanDetailsActivity for its loan when tapped. bind
 * writes the id, rate, sale price, remaining listing time, outstanding principal and status text
 * into the row's views, then stores the loan for onClick. The constructor registers the holder as
 * the row's click listener, so a row has to be bound before it is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api_v2.content.UserSecuritizedLoansContent;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.mynotes.MyNotesInSaleFragment;

import solmero.com.R;

/*
 * ViewHolder: SaleNoteViewHolder
 */
public class SaleNoteViewHolder extends AutomaticViewHolder
                                implements View.OnClickListener {

   // Resources:
   @Res(R.id.my_sale_loan_id)             private TextView tvLoanID;
   @Res(R.id.my_sale_loan_status)         private TextView tvLoanStatus;
   @Res(R.id.my_sale_loan_rate)           private TextView tvLoanRate;
   @Res(R.id.my_sale_loan_price)            private TextView tvLoanSalePrice;
   @Res(R.id.my_sale_loan_remTime)           private TextView tvLoanTimeRemaining;
   @Res(R.id.my_sale_loan_outPrincipal)             private TextView tvOutPrincipal;

   final MyNotesInSaleFragment fragment;
   /**
    * Set as the last step of bind; onClick uses only its loan id.
    */
   private UserSecuritizedLoansContent.SecuritizedLoan loan;

   public SaleNoteViewHolder(MyNotesInSaleFragment fragment, View itemView) {
      super(itemView);

      this.fragment = fragment;
      itemView.setOnClickListener(this);
   }

   public void bind(UserSecuritizedLoansContent.SecuritizedLoan loan) {
      tvLoanID.setText(fragment.getString(R.string.loanId, loan.getLoanId()));
      tvLoanRate.setText(FormatUtils.formatRate(loan.getIntRate(), true));
      tvLoanSalePrice.setText(fragment.getString(R.string.sellingPriceA,
            FormatUtils.formatYuanWithUnit(loan.getSalePrice())));
      // The remaining listing time is formatted by formatDuration, while the sale price and the
      // outstanding principal are formatted by formatYuanWithUnit; each result is placed inside a
      // localized template.
      tvLoanTimeRemaining.setText(fragment.getString(R.string.noteDetails_sellingSurplus,
            FormatUtils.formatDuration(loan.getListingTimeLeft())));
      tvOutPrincipal.setText(fragment.getString(R.string.remainingPrincipalA,
            FormatUtils.formatYuanWithUnit(loan.getOutstandingPrincipal())));
      // The status text comes from RequestUtils, which maps the loan's status code.
      tvLoanStatus.setText(RequestUtils.getLoanStatusText(loan.getLoanStatus()));
      this.loan = loan;
   }

   @Override
   public void onClick(View v) {
      // 【点击事件】访问【标的详情】:
      Intent detailsViewIntent = new Intent(fragment.getActivity(), LoanDetailsActivity.class);
      detailsViewIntent.putExtra("loanId", loan.getLoanId());
      fragment.getActivity().startActivity(detailsViewIntent);
   }
}
