/*
 * Describes a GET call to the fastpay getBankAccountDetail path, outside api/v2, with the content
 * parsed into BankAccountDetails.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.BankAccountDetails;

/**
 * The bank card bound for fast pay.
 */
public class BankAccountDetailRequest extends ApiRequest<BankAccountDetails> {
    public BankAccountDetailRequest() {
        super("payment/fastpay/getBankAccountDetail", BankAccountDetails.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
