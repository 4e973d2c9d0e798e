/*
 * Click handler that only dismisses the given message dialog, leaving the base URL type and the
 * server item's label as they were.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingsPageFragment;

public class NetSwitchCancelListener implements View.OnClickListener {
    public NetSwitchCancelListener(SettingsPageFragment fragment, final MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    final SettingsPageFragment fragment;
    final MessageDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
