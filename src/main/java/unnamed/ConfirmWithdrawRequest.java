/*
 * Builds the form request that confirms a withdrawal, sending the amount with the bank, branch and
 * location details.
 */
package unnamed;

/**
 * Confirm withdraw.
 *
 */
public class ConfirmWithdrawRequest extends FormRequest {
    public ConfirmWithdrawRequest(
            double amount, String bankName, String cardBranchName,
            String state, String city, String tradeKey) {
        super("api/v2/payment/gateway/confirmWithdraw");
        putDouble("amount", amount);
        putFormParam("bankName", bankName);
        putFormParam("cardBranchNm", cardBranchName);
        putFormParam("state", state);
        putFormParam("city", city);
        // Only tradeKey is left out when StringUtils.isEmpty reports it empty; the other text
        // fields are put without such a check.
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
        putBoolean("appVersion", true);
    }
}
