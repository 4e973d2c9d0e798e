package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PlanCouponInfoContent;

/**
 * A plan's quota with the number of usable interest-rate coupons.
 */
public class PlanQuotaRequest extends ApiRequest<PlanCouponInfoContent> {
    public PlanQuotaRequest(long planId) {
        // Same path as ReservationQuotaRequest. Here it is parsed as PlanCouponInfoContent, so the
        // coupon count is read too.
        super("api/v2/user/plans/{planId}/quota", PlanCouponInfoContent.class);
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
