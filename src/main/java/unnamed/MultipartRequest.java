package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.solmero.lender.DRApplication;
import com.solmero.lender.net.ServiceContext;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Request with a multipart body of files and strings, returning the response as a string.
 * </p>
 */
public class MultipartRequest extends Request<String> implements MultipartParams {
    /**
     * The file uploads map.
     */
    private Map<String, File> fileUploads = new HashMap<String, File>();

    /**
     * The string uploads.
     */
    private Map<String, String> stringUploads = new HashMap<String, String>();

    /**
     * listener.
     */
    private final ResponseListener<String> listener;

    /**
     * Creates a new multipart request.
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
    public MultipartRequest(int method, String url, ResponseListener<String> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Parses the raw network response as a string.
     * 
     * @param response
     *            Response from the network
     * @return The parsed response
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Falls back to the platform default charset when the named charset is not supported.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Gets file uploads.
     * 
     * @return The file upload map.
     */
    @Override
    public Map<String, File> getFileUploads() {
        // Returns the live map, not a copy, so callers add files to it before the request is
        // queued.
        return fileUploads;
    }

    /**
     * Gets string uploads.
     * 
     * @return the string upload map.
     */
    @Override
    public Map<String, String> getStringUploads() {
        // Also returns the live map, which callers fill before queueing.
        return stringUploads;
    }

    /**
     * deliver response.
     * 
     * @param response
     *            The response.
     */
    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            // A null listener drops the response. The cache flag is always passed on as true.
            listener.onResponse(true, response);
        }
    }

    /**
     * Returns null.
     * 
     * @return The body content type.
     */
    @Override
    public String getBodyContentType() {
        // Returning null keeps HttpClientStack from adding a Content-Type, so the multipart entity
        // supplies it.
        return null;
    }

    /**
     * Add the default response headers.
     * 
     * @return Headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // The parent's headers are copied first, so the User-Agent set here replaces any the
        // parent had.
        headers.putAll(super.getHeaders());
        headers.put("User-Agent", "Android/" + DeviceInfo.getOsVersion() + " SampleClientAndroid/"
                + DeviceInfo.getAppVersion(DRApplication.getInstance()) + " ClientType/" + DeviceInfo.getClientType()
                + " ChannelId/" + DeviceInfo.getChannelId());

        // The account header is sent only for a logged-in session. The UUID header is always sent.
        if (ServiceContext.getInstance().isLoggedIn()) {
            headers.put("X-SL-Username", ServiceContext.getAccountId());
        }
        headers.put("X-SL-UUID", UuidStore.getUuid());
        // send a web page referer
        headers.put("Referer", "https://www.sample.example/");
        return headers;
    }
}
