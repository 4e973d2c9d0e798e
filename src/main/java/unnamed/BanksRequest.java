package unnamed;

import com.android.volley.Request;

/**
 * Names of the supported banks, in content.data.
 */
public class BanksRequest extends JsonApiRequest {
    public BanksRequest() {
        // No content class is given, so callers read the bank names from the JSON themselves.
        super("api/v2/payment/gateway/banks");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
