package unnamed;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.luckymoney.LuckyCandyFragment;

import java.util.List;

/**
 * Shows the earnings of all held plans on the lucky-money home and keeps them for the share card.
 * The gift level follows the VIP level of the cached profile (1 to 10), and the lolly shows once
 * the user holds a plan.
 */
public class PlanHoldCallback implements ApiResponseCallback<MyPlansHoldContent> {
    final LuckyCandyFragment fragment;

    public PlanHoldCallback(LuckyCandyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<MyPlansHoldContent> response) {
        // Null data counts as an empty list: earnings format from 0 and the status update gets
        // false.
        List<MyPlansHoldContent.PlanItem> plans = response.getData() == null ? null
                : response.getData().getPlanList();
        double accEarnings = 0;
        if (plans != null) {
            for (MyPlansHoldContent.PlanItem plan : plans) {
                accEarnings += plan.getAccEarnings();
            }
        }
        // The formatted string is saved rather than the number, so the share card shows the same
        // text as this view.
        String earnings = FormatUtils.formatAmount(accEarnings);
        LuckyCandyFragment.getAccEarningsView(fragment).setText(earnings);
        UserProfileUtils.getInstance().saveAccEarnings(earnings);

        UserProfile profile = UserProfileUtils.getInstance().getUserProfile();
        // A missing cached profile or a non-VIP user leaves the fragment's level as it was.
        if (profile != null && VipStorage.isVip()) {
            // Clamped to 1..levels.size(). With 10 levels, level 0 becomes 1 and level 12 becomes
            // 10.
            LuckyCandyFragment.setVipLevel(fragment,
                    Math.max(1, Math.min(GiftLevels.levels.size(), profile.getVipLevel())));
        }
        LuckyCandyFragment.invokeUpdateStatus(fragment, plans != null && !plans.isEmpty());
    }
}
