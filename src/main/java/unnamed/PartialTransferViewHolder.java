/*
 * View holder for one partial-transfer row, showing its date and amount. The static bindItem
 * forwards to the private updateItemViews.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.MyPlansPartialTransferContent;
import com.solmero.lender.ui.myplans.MyPlansPartialTradedFragment;

import solmero.com.R;

public class PartialTransferViewHolder extends AutomaticViewHolder {
  @Res(R.id.tvInvestDate)
  private TextView tvInvestDate;
  @Res(R.id.tvAmount)
  private TextView tvAmount;
  final MyPlansPartialTradedFragment fragment;
  
  public PartialTransferViewHolder(MyPlansPartialTradedFragment fragment, View v) {
    super(v);
    this.fragment = fragment;
  }
  
  public static void bindItem(PartialTransferViewHolder holder, MyPlansPartialTransferContent.TransferItem item) {
    holder.updateItemViews(item);
  }

  private void updateItemViews(MyPlansPartialTransferContent.TransferItem t) {
    // A null item returns without touching the views, so they keep whatever text they last showed.
    if (t == null) {
      return;
    }
    // Both values are formatted through FormatUtils before display.
    tvInvestDate.setText(FormatUtils.formatDate(t.getPartialTransferDate()));
    tvAmount.setText(FormatUtils.formatAmount(t.getPartialTransferAmount()));
  }
}
