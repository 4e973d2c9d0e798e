/*
 * Shows one waiting-list entry in a row and opens its details on tap. The constructor makes the
 * holder the row's click listener. The static bindItem forwards to the private bind, which stores
 * the item and fills the name, rate, amount, date and a queue-progress percentage. onClick sends
 * the stored item to the details activity through the fragment, so bind must run first.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api_v2.content.WaitingList;
import com.solmero.lender.ui.myplans.quota.MyPlansQueueDetailsActivity;
import com.solmero.lender.ui.myplans.quota.MyPlansQueuingListFragment;

import solmero.com.R;

public class WaitingListViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    @Res(R.id.txtName)
    private TextView txtName;

    @Res(R.id.txtRate)
    private TextView txtRate;

    @Res(R.id.txtAmount)
    private TextView txtAmount;

    @Res(R.id.txtDate)
    private TextView txtDate;

    @Res(R.id.txtStatus)
    private TextView txtStatus;

    private WaitingList.WaitingListItem item;

    final MyPlansQueuingListFragment fragment;

    public WaitingListViewHolder(final MyPlansQueuingListFragment fragment, final View ui) {
        super(ui);
        this.fragment = fragment;
        ui.setOnClickListener(this);
    }

    public static void bindItem(WaitingListViewHolder holder, WaitingList.WaitingListItem item) {
        holder.bind(item);
    }

    private void bind(WaitingList.WaitingListItem item) {
        this.item = item;
        txtName.setText(item.getName());
        // The loan id is cast to int for the rate lookup, with "--" as the last argument.
        txtRate.setText(RequestUtils.getPlanRate(fragment.getActivity(), (int) item.getLoanId(), "--"));
        txtAmount.setText(FormatUtils.formatAmount(item.getAmount()));
        // 申请时间
        txtDate.setText(FormatUtils.formatDateTime(item.getCreateD()));
        // 申请人数
        double n = item.getWaitingListUserCount();
        if (n > 0) {
            // 排序
            int rk = item.getUserRank();
            // Computed in double: with 10 users and rank 2, (10 - 2) * 100 / 10 gives 80.0, shown
            // as "80.0%" and coloured black, since only values above 80 turn red. Rank 1 gives
            // 90.0, which turns red. The value is also written back to the item.
            float percent = (float) ((n - rk) * 100 / n);
            item.setPercent(percent);
            String str = String.format("%.1f", percent);
            txtStatus.setText(str + "%");
            // 越来越接近100%，字体变化为红色
            if (percent > 80) {
                txtStatus.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_red));
            } else {
                txtStatus.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_black));
            }
        } else {
            // With no users the text is "0%", and no colour is set in this branch.
            txtStatus.setText("0%");
        }
        txtStatus.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        Intent intent = new Intent(activity, MyPlansQueueDetailsActivity.class);
        // Stored under "waiting_item"; putExtra accepts it only because the item type is
        // Serializable or Parcelable.
        intent.putExtra("waiting_item", item);
        fragment.openDetail(intent);
    }
}
