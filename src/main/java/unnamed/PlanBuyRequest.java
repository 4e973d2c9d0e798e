package unnamed;

/**
 * Invests in a plan, with an interest-rate coupon when one is given.
 */
public class PlanBuyRequest extends FormRequest {
    public PlanBuyRequest(long planId, double amount, String tradeKey) {
        super("api/v2/user/plans/{planId}/buy");
        putPathParam("{planId}", planId + "");
        putDouble("amount", amount);
        // A null or empty tradeKey sends no tradeKey field at all, not an empty one.
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
    }

    public PlanBuyRequest(long planId, double amount, String tradeKey, long couponId) {
        this(planId, amount, tradeKey);
        // Builds on the three-argument form, so both forms send the same path, amount and
        // tradeKey.
        putLong("interestCouponIncreasedId", couponId);
    }
}
