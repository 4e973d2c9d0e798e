/*
 * Forwards a click to SettingBindNewCallActivity.submitPhone. The clicked view is not used, so any
 * view this is attached to triggers the same call.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

public class BindNewCallFirstClickListener implements View.OnClickListener {
    public BindNewCallFirstClickListener(final SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindNewCallActivity activity;

    @Override
    public void onClick(final View v) {
        SettingBindNewCallActivity.submitPhone(activity);
    }
}
