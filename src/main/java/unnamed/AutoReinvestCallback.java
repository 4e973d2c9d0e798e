/*
 * Hands one auto-reinvestment response to the fragment's loadPlans. It forwards the total record
 * count and the plan list, the position and timestamp given at construction, and whether the
 * response came from cache.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AutoReinvestments;
import com.solmero.lender.ui.account.AutoReinvestmentsFragment;

public class AutoReinvestCallback implements ApiResponseCallback<AutoReinvestments> {
  final AutoReinvestmentsFragment fragment;
  /**
   * Position and timestamp are not read here; they are kept only to be passed back to loadPlans
   * with the reply.
   */
  final int position;
  final long timestamp;

  public AutoReinvestCallback(AutoReinvestmentsFragment fragment, int position,
      long timestamp) {
    this.fragment = fragment;
    this.position = position;
    this.timestamp = timestamp;
  }

  @Override
  public void onResponse(APIResponse<AutoReinvestments> response) {
    AutoReinvestmentsFragment.loadPlans(fragment, response.getData().getTotalRecords(), 
        response.getData().getUserPlanList(), 
        position, 
        timestamp,
        response.isFromCache());
  }
}
