/*
 * Click listener holding the share settings activity; its onClick body is empty, so a click on the
 * view it is set on has no effect.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingShareActivity;

public class SettingShareClickListener implements View.OnClickListener {
    public SettingShareClickListener(SettingShareActivity activity) {
        this.activity = activity;
    }

    final SettingShareActivity activity;

    @Override
    public void onClick(View v) {

    }
}
