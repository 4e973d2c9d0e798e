/*
 * Animates the queue progress bar up to the activity's target percent in fixed steps, one step per
 * handler message. It holds the activity weakly, so messages that arrive after the activity is
 * gone do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.solmero.lender.ui.myplans.quota.MyPlansQueueDetailsActivity;

import java.lang.ref.WeakReference;

import solmero.com.R;

public class QueueProgressHandler extends Handler {
  private final WeakReference<MyPlansQueueDetailsActivity> activityRef;
  private float progress;
  private final ProgressBar progressBar;
  final MyPlansQueueDetailsActivity hostActivity;
  
  public QueueProgressHandler(MyPlansQueueDetailsActivity hostActivity,
                              MyPlansQueueDetailsActivity activity) {
    super();
    this.hostActivity = hostActivity;
    this.activityRef = new WeakReference<MyPlansQueueDetailsActivity>(activity);
    this.progress = 0;
    this.progressBar = (ProgressBar) hostActivity.findView(R.id.quoTaProgress);
  }
  
  @Override
  public void handleMessage(Message msg) {
    MyPlansQueueDetailsActivity activity = activityRef.get();
    if (activity != null) {
      long start = System.currentTimeMillis();
      // With step 2 and target 7, the bar shows 2, 4 and 6; then 8 reaches the target, so exactly
      // 7 is set and the reference is cleared, which ends the loop.
      progress += MyPlansQueueDetailsActivity.getProgressStep(activity);
      if (progress >= MyPlansQueueDetailsActivity.getPercent(activity)) {
        progressBar.setProgress((int)MyPlansQueueDetailsActivity.getPercent(activity));
        activityRef.clear();
      } else {
        progressBar.setProgress((int)progress);
        // The next message is scheduled 20 ms minus the time this step took, keeping the steps
        // about 20 ms apart.
        long end = System.currentTimeMillis();
        MyPlansQueueDetailsActivity.getProgressHandler(activity).sendEmptyMessageDelayed(1, 20 - (end - start));
      }
    }
  }
}
