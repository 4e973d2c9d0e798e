/*
 * Describes a GET call to the fastpay getAmountLimit path for bank payment limits, parsed into a
 * BankAmountLimit.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;

/**
 * Payment limits of the supported banks.
 */
public class BankAmountLimitRequest extends ApiRequest<BankAmountLimit> {
    public BankAmountLimitRequest() {
        super("payment/fastpay/getAmountLimit", BankAmountLimit.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
