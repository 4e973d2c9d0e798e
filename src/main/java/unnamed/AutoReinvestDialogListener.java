/*
 * Applies the user's answer to the auto-reinvest shut-off dialog, reaching the activity through
 * the check listener that created it.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.myplans.MyPlansSettingActivity;

/**
 * {@link DialogInterface.OnClickListener} for off auto-reinvest dialog.
 */
class AutoReinvestDialogListener implements DialogInterface.OnClickListener {
  final AutoReinvestCheckListener parent;

  AutoReinvestDialogListener(AutoReinvestCheckListener parent) {
    this.parent = parent;
  }

  @SuppressWarnings("synthetic-access")
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Only the positive button turns the setting off; any other button puts the switch back on,
    // undoing the user's switch-off.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      MyPlansSettingActivity.setAutoReinvest(parent.activity, false);
    } else {
      MyPlansSettingActivity.getAutoReinvestSwitch(parent.activity).setChecked(true);
    }
    dialog.dismiss();
  }
}
