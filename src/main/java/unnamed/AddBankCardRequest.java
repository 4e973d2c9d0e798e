package unnamed;

/**
 * Binds a bank card from the withdraw screen.
 */
public class AddBankCardRequest extends FormRequest {
    public AddBankCardRequest(String bankName, String cardNumber) {
        // Same endpoint as AddBankCardDetailedRequest, sending only the bank name and card number.
        super("api/v2/payment/gateway/addBankCard");
        putFormParam("bankName", bankName);
        putFormParam("bankAccount", cardNumber);
    }
}
