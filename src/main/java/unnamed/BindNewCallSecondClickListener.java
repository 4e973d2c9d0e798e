/*
 * Forwards a click to SettingBindNewCallActivity.submitVerifyCode. The clicked view is not used,
 * so any view this is attached to triggers the same call.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

public class BindNewCallSecondClickListener implements View.OnClickListener {
    public BindNewCallSecondClickListener(final SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindNewCallActivity activity;

    @Override
    public void onClick(final View v) {
        SettingBindNewCallActivity.submitVerifyCode(activity);
    }
}
