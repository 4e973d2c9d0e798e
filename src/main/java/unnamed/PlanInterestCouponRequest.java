/*
 * Builds a GET request for the interest-rate coupons of one plan, parsed into
 * InterestCouponContent; the path ends in a query segment.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.InterestCouponContent;

/**
 * The user's interest-rate coupons for a plan.
 */
public class PlanInterestCouponRequest extends ApiRequest<InterestCouponContent> {
    public PlanInterestCouponRequest(long planId) {
        super("api/v2/user/plans/{planId}/interestcoupon/query", InterestCouponContent.class);
        // The plan id is sent as decimal text under the {planId} token.
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
