package unnamed;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * Request that returns the response as a string.
 * </p>
 */
public class TextRequest extends Request<String> {
    /**
     * The listener.
     */
    private final ResponseListener<String> listener;

    /**
     * Whether the reply being delivered was parsed on volley's cache thread.
     */
    private boolean fromCache;

    /**
     * Marks a call the server answers for the logged-in user.
     */
    private boolean needsLogin;

    /**
     * Creates a new text request.
     * 
     * @param method
     *            the request Method to use
     * @param url
     *            URL to fetch the string at
     * @param listener
     *            Listener to receive the String response
     * @param errorListener
     *            Error listener, or null to ignore errors
     */
    public TextRequest(int method, String url, ResponseListener<String> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public void setNeedsLogin(boolean needsLogin) {
        this.needsLogin = needsLogin;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // An unsupported charset falls back to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // A cached reply is parsed on the cache thread before it is delivered, and the network
        // request for the same reply is queued only after that delivery.
        fromCache = Thread.currentThread() instanceof CacheDispatcher;
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // listener must not be null here.
        listener.onResponse(fromCache, response);
    }
}
