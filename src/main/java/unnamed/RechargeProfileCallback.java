/*
 * Shows the card holder line on the recharge screen, built from a localized format and the real
 * name in the user profile reply.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

public class RechargeProfileCallback implements ApiResponseCallback<UserProfile> {
    final RechargeActivity activity;
    public RechargeProfileCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<UserProfile> response) {
        // The line is made visible before its text is set from the reply.
        RechargeActivity.getRealNameView(activity).setVisibility(View.VISIBLE);
        RechargeActivity.getRealNameView(activity).setText(activity.getString(R.string.nativeCharge_cardHolder, response.getData().getRealName()));
    }
}
