/*
 * Applies the server choice made in a radio group: each of the five known radio IDs sets a
 * matching base URL type on URLChooser and updates the description of the fragment's server item,
 * after which the dialog closes.
 */
package unnamed;

import android.widget.RadioGroup;

import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.URLChooser.BaseURLType;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import solmero.com.R;

public class NetSwitchCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public NetSwitchCheckedListener(SettingsPageFragment fragment, final MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    final SettingsPageFragment fragment;
    final MessageDialog dialog;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedID) {
        // Each branch changes the URL type and the label together so the shown label matches the
        // active setting; for example, checking net_demo selects BaseURLType.Demo and the demo
        // label.
        if (checkedID == R.id.net_test) {
            URLChooser.setBaseUrlType(BaseURLType.Development);
            SettingsPageFragment.getServerItem(fragment).setDescription(R.string.xmlNetSwitchDialog_Test);
        } else if (checkedID == R.id.net_formal) {
            URLChooser.setBaseUrlType(BaseURLType.Product);
            SettingsPageFragment.getServerItem(fragment).setDescription(R.string.xmlNetSwitchDialog_formal);
        } else if (checkedID == R.id.net_demo) {
            URLChooser.setBaseUrlType(BaseURLType.Demo);
            SettingsPageFragment.getServerItem(fragment).setDescription(R.string.xmlNetSwitchDialog_demo);
        } else if (checkedID == R.id.net_demo_www) {
            URLChooser.setBaseUrlType(BaseURLType.WwwDemo);
            SettingsPageFragment.getServerItem(fragment).setDescription(R.string.xmlNetSwitchDialog_demoWWW);
        } else if (checkedID == R.id.net_dev_www) {
            URLChooser.setBaseUrlType(BaseURLType.WwwDev);
            SettingsPageFragment.getServerItem(fragment).setDescription(R.string.xmlNetSwitchDialog_devWWW);
        }
        // Runs for every change, including an ID no branch knows, in which case the dialog closes
        // with URL type and label unchanged.
        dialog.dismiss();
    }
}
