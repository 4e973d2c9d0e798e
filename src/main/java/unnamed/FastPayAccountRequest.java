/*
 * Fetches the fast-pay account with a GET to the payment getAccount path.
 */
package unnamed;

import com.android.volley.Request;

/**
 * The fast-pay account id, in content.data.accountId.
 */
public class FastPayAccountRequest extends JsonApiRequest {
    public FastPayAccountRequest() {
        super("payment/fastpay/getAccount");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
