/*
 * Builds a form request that sets or updates the trade key, sent together with a confirmation
 * code.
 */
package unnamed;

/**
 * Set/Update a trade key.
 */
public class TradeKeyRequest extends FormRequest {
    public TradeKeyRequest(String confCode, String tradeKey) {
        super("api/v2/user/tradekey");
        putFormParam("confCode", confCode);
        putFormParam("tradeKey", tradeKey);
    }
}
