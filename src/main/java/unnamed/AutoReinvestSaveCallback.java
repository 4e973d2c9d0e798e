/*
 * Handles the response to saving the auto-reinvest setting. The value the save was sent with is
 * captured at construction and written to the switch only when the response arrives.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.myplans.MyPlansSettingActivity;

public class AutoReinvestSaveCallback implements ApiResponseCallback<JSONDeserializable> {
  final boolean checked;
  final MyPlansSettingActivity activity;

  public AutoReinvestSaveCallback(MyPlansSettingActivity activity, boolean checked) {
    super();
    this.activity = activity;
    this.checked = checked;
  }

  @Override
  public void onResponse(APIResponse<JSONDeserializable> response) {
    MyPlansSettingActivity.getAutoReinvestSwitch(activity).setChecked(checked);
  }
}
