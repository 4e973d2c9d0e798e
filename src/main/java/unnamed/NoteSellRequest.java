package unnamed;

/**
 * Lists a loan note for sale.
 */
public class NoteSellRequest extends FormRequest {
    public NoteSellRequest(long loanId, long orderId, int sourceType, int expireDays, String tradeKey) {
        super("api/v2/user/loans/{loanId}/notes/{orderId}/sell");
        putPathParam("{loanId}", loanId + "");
        putPathParam("{orderId}", orderId + "");
        putInt("sourceType", sourceType);
        putInt("expireDays", expireDays);
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
    }
}
