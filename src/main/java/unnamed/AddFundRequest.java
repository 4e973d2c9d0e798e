package unnamed;

/**
 * Creates a recharge order for the fast-pay account.
 */
public class AddFundRequest extends FormRequest {
    public AddFundRequest(String accountId, double amount, String promotionCode) {
        // No api/v2 prefix: this endpoint is under the fast-pay payment path.
        super("payment/fastpay/addFunds");
        putFormParam("accountId", accountId);
        putDouble("amount", amount);
        putFormParam("promotionCode", promotionCode);
    }
}
