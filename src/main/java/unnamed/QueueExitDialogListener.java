/*
 * Handles the confirm-exit dialog on the queue details screen. The positive button sends the queue
 * cancel through the activity, any other button only closes the dialog, and the dialog is
 * dismissed in both cases.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.myplans.quota.MyPlansQueueDetailsActivity;

public class QueueExitDialogListener implements DialogInterface.OnClickListener {
  final MyPlansQueueDetailsActivity activity;

  public QueueExitDialogListener(MyPlansQueueDetailsActivity activity) {
    super();
    this.activity = activity;
  }

  @SuppressWarnings("synthetic-access")
  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      MyPlansQueueDetailsActivity.sendCancel(activity);
    }
    dialog.dismiss();
  }
}
