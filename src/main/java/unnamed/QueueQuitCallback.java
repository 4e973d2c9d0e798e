/*
 * After the queue quit response, hides the loading dialog, sends a local update for the
 * invest-quota key and then leaves the screen with a back press; the update is sent before
 * leaving.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.myplans.quota.MyPlansQueueDetailsActivity;

public class QueueQuitCallback implements ApiResponseCallback<JSONDeserializable> {
  final MyPlansQueueDetailsActivity activity;

  public QueueQuitCallback(MyPlansQueueDetailsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResponse(APIResponse<JSONDeserializable> response) {
    activity.hideLoadingDialog(true);
    LocalBroadcastHelper.sendUpdates(activity, "dr://solmero.com/invest_quota");
    activity.onBackPressed();
  }

}
