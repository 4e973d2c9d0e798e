/*
 * Describes a GET call to the gateway's allowWithdraw endpoint, whose content is parsed into
 * CounterFeeContent, the withdrawal fee rule.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.CounterFeeContent;

/**
 * The withdrawal fee rule.
 */
public class AllowWithdrawRequest extends ApiRequest<CounterFeeContent> {
    public AllowWithdrawRequest() {
        super("api/v2/payment/gateway/allowWithdraw", CounterFeeContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
