/*
 * Completes logout once the server replies. The dialog is closed, the login views are refreshed
 * and a logout broadcast is sent. The session, the registered local items and the service
 * context's login state are then cleared. Finally, the login screen opens with "jumpToLuckyMoney"
 * set to true. The response is not inspected, so these steps run for any response delivered.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

public class LogoutCallback implements ApiResponseCallback<JSONDeserializable> {
    public LogoutCallback(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    final PersonalCenterActivity activity;

    @Override
    public void onResponse(final APIResponse<JSONDeserializable> response) {
        activity.hideLoadingDialog(true);
        PersonalCenterActivity.updateLoginViews(activity);
        LocalBroadcastHelper.sendLogoutBroadcast(activity);
        // To remove user session by logout.
        RequestUtils.clearUserSession(activity);
        // Clear all registered local items.
        DRApplication.registeredItems = null;
        ServiceContext.getInstance().logout();
        // 重新登陆
        Intent intent = new Intent(activity, AccountLoginActivity.class);
        intent.putExtra("jumpToLuckyMoney", true);
        activity.startActivity(intent);
    }

}
