/*
 * Row for one transferred note, showing its plan name, creation date and asking price. bindNote is
 * an instance method, unlike the static bindItem of the other holders.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.TransferedNotes;
import com.solmero.lender.ui.myplans.MyPlansTradeHistoryFragment;

import solmero.com.R;

/**
 * TradeHistory item view holder.
 */
public class TradeHistoryViewHolder extends AutomaticViewHolder {
  @Res(R.id.tvPlanName)
  private TextView tvPlanName;
  @Res(R.id.tvInvestDate)
  private TextView tvInvestDate;
  @Res(R.id.tvAmount)
  private TextView tvAmount;
  final MyPlansTradeHistoryFragment fragment;
  
  public TradeHistoryViewHolder(MyPlansTradeHistoryFragment fragment, View itemView) {
    super(itemView);
    this.fragment = fragment;
  }

  public void bindNote(TransferedNotes.Note n) {
    tvPlanName.setText(n.getName());
    tvInvestDate.setText(FormatUtils.formatDateString(n.getCreateDate()));
    // The asking price goes through formatDecimalTrimmed, not the amount formatter that the other
    // rows use.
    tvAmount.setText(FormatUtils.formatDecimalTrimmed(n.getAskingPrice()));
  }
}
