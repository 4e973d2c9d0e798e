/*
 * Binds one waiting-list history entry into a row: name, plan rate, amount, status date and status
 * label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api_v2.content.WaitingListHistory;
import com.solmero.lender.ui.myplans.quota.MyPlansQueueHistoryListFragment;

import solmero.com.R;

/**
 * View holder for a queue history list item.
 */
public class QueueHistoryViewHolder extends AutomaticViewHolder implements View.OnClickListener {
  @Res(R.id.txtDate)
  private TextView txtDate;
  @Res(R.id.txtName)
  private TextView txtName;
  @Res(R.id.txtRate)
  private TextView txtRate;
  @Res(R.id.txtAmount)
  private TextView txtAmount;
  @Res(R.id.txtStatus)
  private TextView txtStatus;
  @Res(R.id.txtArrow)
  private TextView txtArrow;
  final MyPlansQueueHistoryListFragment fragment;
  
  /**
   * The status and arrow views are used right after super(v), so they must already be bound by
   * then. They are set once here: the status is disabled and the arrow is invisible but still
   * takes its space.
   */
  public QueueHistoryViewHolder(MyPlansQueueHistoryListFragment fragment, View v) {
    super(v);
    this.fragment = fragment;
    v.setOnClickListener(this);
    txtStatus.setEnabled(false);
    txtArrow.setVisibility(View.INVISIBLE);
  }
  
  public static void bindItem(QueueHistoryViewHolder holder, WaitingListHistory.WaitingListHistoryItem item) {
    holder.updateItemViews(item);
  }
  
  private void updateItemViews(WaitingListHistory.WaitingListHistoryItem item) {
    txtName.setText(item.getName());
    // The long loan id is narrowed to int, so only ids within int range pass through unchanged.
    // "--" is passed where RepaymentNoteViewHolder passes the note's own formatted rate.
    txtRate.setText(RequestUtils.getPlanRate(fragment.getActivity(), (int) item.getLoanId(), "--"));
    txtAmount.setText(FormatUtils.formatAmount(item.getAmount()));
    txtDate.setText(FormatUtils.formatDateTime(item.getStatusD()));
    txtStatus.setText(item.getStatus().getLabel());
  }

  @Override
  public void onClick(View v) {
  }
}
