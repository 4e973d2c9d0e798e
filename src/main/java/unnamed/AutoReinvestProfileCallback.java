/*
 * Handles the user profile response on the auto-reinvest settings screen: it sets the switch from
 * the profile's auto-reinvest flag, then shows the content view and hides the loading dialog, so
 * the content appears only once the switch holds the server's value.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.myplans.MyPlansSettingActivity;

public class AutoReinvestProfileCallback implements ApiResponseCallback<UserProfile> {
  final View contentView;
  final MyPlansSettingActivity activity;

  public AutoReinvestProfileCallback(MyPlansSettingActivity activity, View contentView) {
    super();
    this.activity = activity;
    this.contentView = contentView;
  }

  @Override
  public void onResponse(APIResponse<UserProfile> response) {
    UserProfile userProfile = response.getData();
    MyPlansSettingActivity.getAutoReinvestSwitch(activity).setChecked(userProfile.isAutoReinvest());
    contentView.setVisibility(View.VISIBLE);
    activity.hideLoadingDialog(true);
  }
}
