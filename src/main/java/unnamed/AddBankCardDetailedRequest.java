/*
 * Builds a form request to the gateway's addBankCard endpoint with the card number, holder, bank
 * and branch location.
 */
package unnamed;

/**
 * Binds a bank card with its branch.
 */
public class AddBankCardDetailedRequest extends FormRequest {
    public AddBankCardDetailedRequest(String cardNo, String holderName, String bankName, String province, String city, String branch) {
        super("api/v2/payment/gateway/addBankCard");
        putFormParam("bankAccount", cardNo);
        putFormParam("holderName", holderName);
        putFormParam("bankName", bankName);
        // The province is sent under the key state, and the branch under cardBranchNm.
        putFormParam("state", province);
        putFormParam("city", city);
        putFormParam("cardBranchNm", branch);
    }
}
