/*
 * Runs after a recharge request with a promotion code is accepted. It records the entered code as
 * the coupon id and locks the input. When the flag is set, it continues to the bound card query or
 * to card binding. When the flag is not set, it shows a coupon-available dialog instead.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

public class RechargeSubmitCallback implements ApiResponseCallback<JSONDeserializable> {
    final RechargeActivity activity;
    final boolean showCouponTip;
    public RechargeSubmitCallback(RechargeActivity activity, boolean showCouponTip) {
        this.activity = activity;
        this.showCouponTip = showCouponTip;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        activity.hideLoadingDialog(true);
        if (! showCouponTip){
            OkMessageDialog dialog = new OkMessageDialog(activity, activity.getString(R.string.couponAvailable));
            dialog.show();
        }
        // The coupon id is read from the input as it stands now, and then the field is disabled so
        // it can no longer be edited.
        RechargeActivity.setPromotionCouponId(activity, RechargeActivity.getPromotionCodeInput(activity).getText().toString());
        RechargeActivity.getPromotionCodeInput(activity).setEnabled(false);
        if (showCouponTip) {
            // A bound card that is already loaded is queried for its account; otherwise the new
            // card is bound first.
            if (RechargeActivity.getBankAccountDetails(activity) != null && RechargeActivity.getBankAccountDetails(activity).getData() != null) {
                RechargeActivity.queryBoundCardFor(activity);
            } else {
                RechargeActivity.bindBankCardFor(activity);
            }
        }
    }
}
