package unnamed;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccountProfile;
import com.solmero.lender.ui.luckymoney.LuckyCandyFragment;

/**
 * Shows total wealth and available balance on the lucky-money home, and keeps the total wealth as
 * a plain number for the share card.
 */
public class AccountProfileCallback implements ApiResponseCallback<AccountProfile> {
    final LuckyCandyFragment fragment;

    public AccountProfileCallback(LuckyCandyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<AccountProfile> response) {
        // The response itself must be non-null; only a missing payload is skipped.
        AccountProfile profile = response.getData();
        if (profile == null) {
            return;
        }
        LuckyCandyFragment.setAccountProfile(fragment, profile);
        // The text shown and the value saved for the share card are the same string.
        String totalWealth = String.valueOf(profile.getTotalAssets());
        LuckyCandyFragment.getTotalWealthView(fragment).setText(totalWealth);
        LuckyCandyFragment.getAvailableBalanceView(fragment).setText(
                FormatUtils.formatAmount(profile.getAvailableCash()));
        UserProfileUtils.getInstance().saveTotalWealth(totalWealth);
    }
}
