/*
 * Builds a form request that sells a plan holding addressed by plan id and lpId, carrying the
 * partial flag, the amount and an optional trade key.
 */
package unnamed;

/**
 * Transfers a plan holding, whole or in part.
 */
public class PlanNoteSellRequest extends FormRequest {
    public PlanNoteSellRequest(long planId, long lpId, boolean partial, double amount, String tradeKey) {
        super("/api/v2/user/plans/{planId}/notes/{lpId}/sell");
        putPathParam("{planId}", planId + "");
        putPathParam("{lpId}", lpId + "");
        putBoolean("partial", partial);
        putDouble("amount", amount);
        // A key that StringUtils.isEmpty rejects is left out of the form entirely rather than sent
        // empty.
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
    }
}
