package unnamed;

/**
 * Buys a listed note at its sale price.
 */
public class TradeBuyRequest extends FormRequest {
    public TradeBuyRequest(long tradeId) {
        super("api/v2/user/trades/{tradeId}/buy");
        // The key must match the placeholder in the path, braces included.
        putPathParam("{tradeId}", tradeId + "");
    }
}
