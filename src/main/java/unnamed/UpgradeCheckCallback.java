/*
 * Handles the upgrade info reply on the settings page: it stores the info on ServiceContext, then
 * starts the upgrade screen when the server's version code is higher than the installed one, or
 * shows an already-latest toast.
 */
package unnamed;

import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import solmero.com.R;

public class UpgradeCheckCallback implements ApiResponseCallback<UpgradeInfoContent> {
    public UpgradeCheckCallback(SettingsPageFragment fragment) {
        this.fragment = fragment;
    }

    final SettingsPageFragment fragment;

    @Override
    public void onResponse(APIResponse<UpgradeInfoContent> actionResult) {
        // The loading indicator goes even when the reply holds no data.
        fragment.hideLoading();
        if (actionResult.getData() != null) {
            // Stored before comparing, so the info is kept even when no upgrade follows.
            ServiceContext.getInstance().setUpgradeInfo(actionResult.getData());
            // Only a strictly higher server code upgrades. Example: installed 42 and server 43
            // starts the upgrade; 43 and 43 shows the toast.
            if (DeviceInfo.getVersionCode(fragment.getActivity()) < actionResult.getData().getVersionCode()) {
                ApkUpdater.startUpgradeActivity(fragment.getActivity(), actionResult.getData());
            } else {
                ToastUtils.showFormattedToast(fragment.getActivity(), R.string.settingsPage_currentLastVersion);
            }
        }
    }
}
