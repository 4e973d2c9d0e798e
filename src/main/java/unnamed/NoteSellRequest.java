/*
 * Form request that puts one note up for sale at a price for a number of days.
 */
package unnamed;

/**
 * Lists a loan note for sale.
 */
public class NoteSellRequest extends FormRequest {
    public NoteSellRequest(long loanId, long orderId, double price, int expireDays, String tradeKey) {
        super("api/v2/user/loans/{loanId}/notes/{orderId}/sell");
        putPathParam("{loanId}", loanId + "");
        putPathParam("{orderId}", orderId + "");
        putDouble("price", price);
        putInt("expireDays", expireDays);
        // The trade key is added only when it is non-empty.
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
    }
}
