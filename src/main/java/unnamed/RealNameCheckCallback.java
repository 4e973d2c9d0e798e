package unnamed;

import android.content.Intent;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.luckymoney.LuckyCandyFragment;

/**
 * Add money opens recharge and take money out opens withdraw. Without a real name the user
 * verifies it first (request 100 for add, 101 for take out); the fragment goes on from there.
 */
public class RealNameCheckCallback implements ApiResponseCallback<UserProfile> {
    final LuckyCandyFragment fragment;

    public RealNameCheckCallback(LuckyCandyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<UserProfile> response) {
        // Loading is hidden first, so it closes on every outcome.
        LuckyCandyFragment.invokeHideLoading(fragment);
        // A null flag compares as false, so an unset flag leads to withdraw, or to request 101.
        boolean addMoney = Boolean.TRUE.equals(LuckyCandyFragment.getAddMoneyFlag(fragment));
        UserProfile profile = response.getData();
        // A null profile is treated like a blank real name and sends the user to verification.
        if (profile == null || StringUtils.isBlank(profile.getRealName())) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(),
                    RealNameAuthenticationActivity.class), addMoney ? 100 : 101);
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(),
                    addMoney ? RechargeActivity.class : WithdrawActivity.class));
        }
    }
}
