/*
 * Sets the card holder line on the withdraw screen from the real name in a user profile reply,
 * using a localized format.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.payment.WithdrawActivity;

import solmero.com.R;

public class WithdrawProfileCallback implements ApiResponseCallback<UserProfile> {
    final WithdrawActivity activity;
    public WithdrawProfileCallback(WithdrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<UserProfile> response) {
        // A response without data is left alone, since getRealName is read right after.
        if (response.getData() == null) {
            return;
        }
        // The real name is passed as the format argument of the card holder string resource.
        WithdrawActivity.getRealNameView(activity).setText(activity.getString(R.string.nativeWithdraw_cardHolder, response.getData().getRealName()));
    }
}
