/*
 * Click listener holding the call settings activity; its onClick body is empty, so a click on the
 * view it is set on has no effect.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingCallActivity;

public class SettingCallClickListener implements View.OnClickListener {
    public SettingCallClickListener(SettingCallActivity activity) {
        this.activity = activity;
    }

    final SettingCallActivity activity;

    @Override
    public void onClick(View v) {

    }
}
