/*
 * Row for a repayment note. bindNote fills in the name with its rate, the profit, a description of
 * date and amount, the coupon badge and the transfer status, and keeps the note so a click can
 * open its details screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;
import com.solmero.lender.ui.myplans.MyPlansRepaymentFragment;

import solmero.com.R;

public class RepaymentNoteViewHolder extends BaseViewHolder implements View.OnClickListener {
  @Res(R.id.tvRateing)
  private TextView tvRateing;
  /**
   * Set by bindNote and read by onClick, so a row must be bound before it can be clicked.
   */
  private GetLenderNotesContentItems note;
  final MyPlansRepaymentFragment fragment;
  
  public RepaymentNoteViewHolder(MyPlansRepaymentFragment fragment, View itemView) {
    super(itemView);
    this.fragment = fragment;
    itemView.setOnClickListener(this);
  }

  public void bindNote(GetLenderNotesContentItems n) {
    this.note = n;
    // The note's own rate, formatted with a percent sign, is handed to getPlanRate along with the
    // loan id, and the result follows the name after one space.
    txtName.setText(n.getName() + " " + RequestUtils.getPlanRate(fragment.getActivity(), n.getLoanId(),
                                                                 FormatUtils.formatRatioPercent(n.getIntRate()) + "%"));
    txtStatus1.setText(fragment.getString(R.string.myPlansRepayment_profit, new Object[]{FormatUtils.formatYuanWithUnit(n.getInterestEarned())}));
    txtDescription.setText(fragment.getString(R.string.myPlansRepayment_desc, new Object[]{FormatUtils.formatDateString(n.getInvestmentDate()),
                                                                FormatUtils.formatYuanWithUnit(n.getCommittedAmount())}));
    // When no interest coupon is in use, the coupon badge is set to GONE and takes no space in the
    // layout.
    tvRateing.setVisibility(n.isInterestCouponInUse() ? View.VISIBLE : View.GONE);
    // A trade id above 0 marks a transferred note; other rows hide the status.
    if (n.getTradeId() > 0) {
      txtStatus2.setText(R.string.xmlMDLR_transfer);
      txtStatus2.setVisibility(View.VISIBLE);
    } else {
      txtStatus2.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(fragment.getActivity(), MyPlansDetailsActivity.class);
    // The started activity gets the loan id, the order id under both orderId and lpId, and the
    // note name as planTitle.
    intent.putExtra("loanId", note.getLoanId());
    intent.putExtra("orderId", note.getOrderId());
    intent.putExtra("lpId", note.getOrderId());
    intent.putExtra("planTitle", note.getName());
    fragment.getActivity().startActivity(intent);
  }
}
