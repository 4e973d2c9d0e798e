/*
 * GET that asks the LLPay query endpoint for a recharge's state, keyed by transaction id.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.LLPayStatus;

/**
 * State of an LLPay recharge.
 */
public class LLPayStatusRequest extends ApiRequest<LLPayStatus> {
    public LLPayStatusRequest(String transId) {
        super("payment/llpay/query", LLPayStatus.class);
        // The transaction id goes out as the transId query parameter.
        putQueryParam("transId", transId);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
