/*
 * Builds a form request that cancels one trade, named by its id in the path.
 */
package unnamed;

/**
 * Cancel a trade.
 */
public class CancelTradeRequest extends FormRequest {
    public CancelTradeRequest(long tradeId) {
        super("api/v2/user/trades/{tradeId}/cancel");
        // The long id is bound to the {tradeId} placeholder as its decimal text.
        putPathParam("{tradeId}", tradeId + "");
    }
}
