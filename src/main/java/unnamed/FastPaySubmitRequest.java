/*
 * Builds a form request that submits a bank name and bank account number for fast pay.
 */
package unnamed;

/**
 * Fast pay for bank account.
 *
 */
public class FastPaySubmitRequest extends FormRequest {
    public FastPaySubmitRequest(String bankName, String bankAccount) {
        super("payment/fastpay/submitAccount");
        putFormParam("bankName", bankName);
        putFormParam("bankAccount", bankAccount);
    }
}
