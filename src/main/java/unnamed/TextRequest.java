package unnamed;

import com.android.volley.Request;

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

    @Override
    protected Response<String> a(RawResponse response) {
        String parsed;
        try {
            // An unsupported charset falls back to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Unlike MultipartRequest, cache headers are parsed with x() as an extra argument.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response, x()));
    }

    @Override
    protected void a(boolean isImmediate, String response) {
        // isImmediate is forwarded unchanged. listener must not be null here.
        listener.onResponse(isImmediate, response);
    }
}
