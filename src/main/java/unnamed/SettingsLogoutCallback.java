/*
 * Completes a logout from the settings page: it hides loading, refreshes the account views, sends
 * a logout broadcast, clears the stored session, drops the registered items, tells ServiceContext
 * to log out, then opens the login screen.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;

public class SettingsLogoutCallback implements ApiResponseCallback<JSONDeserializable> {
    public SettingsLogoutCallback(SettingsPageFragment fragment) {
        this.fragment = fragment;
    }

    final SettingsPageFragment fragment;

    @Override
    public void onResponse(APIResponse<JSONDeserializable> action_result) {
        // The response is not inspected; every step below runs for any reply delivered here.
        SettingsPageFragment.hideActivityLoading(fragment, true);
        // refresh the account panel
        SettingsPageFragment.refreshLoginViews(fragment);
        LocalBroadcastHelper.sendLogoutBroadcast(fragment.getActivity());

        RequestUtils.clearUserSession(fragment.getActivity());
        // Clearing this static field discards the cached list for the whole application, not just
        // this fragment.
        DRApplication.registeredItems = null;
        ServiceContext.getInstance().logout();
        // launch the login activity
        Intent it = new Intent(fragment.getActivity(), AccountLoginActivity.class);
        // The login screen is always started with this flag set to true after a logout.
        it.putExtra("jumpToLuckyMoney", true);
        fragment.startActivity(it);
    }
}
