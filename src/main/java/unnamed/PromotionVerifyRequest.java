package unnamed;

/**
 * Verify a promotion code for adding funds.
 */

public class PromotionVerifyRequest extends FormRequest {
    public PromotionVerifyRequest(String code, String transferAmt) {
        // The amount is sent as the caller's string, unparsed.
        super("/api/v2/activity/promotioncode/addfunds/verify");
        putFormParam("code", code);
        putFormParam("transferAmt", transferAmt);
    }

}
