/*
 * Reacts to the auto-reinvest switch: turning it on saves the setting at once through
 * setAutoReinvest, while turning it off only opens a confirmation dialog and leaves the change to
 * AutoReinvestDialogListener. The dialog cannot be closed by back or by a touch outside, so it can
 * only close through one of its buttons.
 */
package unnamed;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.solmero.lender.ui.myplans.MyPlansSettingActivity;

import solmero.com.R;

public class AutoReinvestCheckListener implements CompoundButton.OnCheckedChangeListener {
  final MyPlansSettingActivity activity;

  public AutoReinvestCheckListener(MyPlansSettingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      MyPlansSettingActivity.setAutoReinvest(activity, true);
    } else {
      Dialog dlg = activity.createDialog(activity.getString(R.string.myPlansRepayment_compoundShutOff),
                                  activity.getString(R.string.myPlansRepayment_compoundShutOffContent),
                                  activity.getString(R.string.myPlansRepayment_compoundOff),
                                  activity.getString(R.string.cancel),
                                  new AutoReinvestDialogListener(this));
      dlg.setCanceledOnTouchOutside(false);
      dlg.setCancelable(false);
    }

  }
}
