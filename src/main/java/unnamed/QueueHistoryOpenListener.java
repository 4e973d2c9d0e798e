/*
 * Opens the queue history screen when the view it is registered on is clicked.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solmero.lender.ui.myplans.quota.MyPlansQueueHistoryActivity;
import com.solmero.lender.ui.myplans.quota.MyPlansQueuingListFragment;

public class QueueHistoryOpenListener implements View.OnClickListener {
  final MyPlansQueuingListFragment fragment;

  public QueueHistoryOpenListener(MyPlansQueuingListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The intent uses the fragment's activity as its context but is started through the fragment,
    // and it carries no extras.
    final FragmentActivity activity = fragment.getActivity();
    final Intent intent = new Intent(activity, MyPlansQueueHistoryActivity.class);
    fragment.startActivity(intent);
  }
}
