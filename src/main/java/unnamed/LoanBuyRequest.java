/*
 * Form request investing an amount in the loan named in the path.
 */
package unnamed;

/**
 * Invests in a loan.
 */
public class LoanBuyRequest extends FormRequest {
    public LoanBuyRequest(long loanId, double amount, String tradeKey) {
        super("api/v2/user/loans/{loanId}/buy");
        putPathParam("{loanId}", loanId + "");
        putDouble("amount", amount);
        // A null or empty trade key is left out of the form entirely.
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
    }
}
