package unnamed;

import com.android.volley.Request;

/**
 * Whether a trade key is set, in content.hasTradeKey.
 */
public class CheckTradeKeyRequest extends JsonApiRequest {
    public CheckTradeKeyRequest() {
        super("api/v2/user/tradekey/checkexisting");
    }

    /**
     * A GET with no parameters; the content is read raw.
     */
    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
