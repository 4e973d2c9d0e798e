package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * An HTTP stack that sends multipart requests through an HttpClient.
 */
public class HttpClientStack extends HurlStack {
    /**
     * The class simple name for HttpClientStack.
     */
    private static final String TAG = HttpClientStack.class.getSimpleName();

    /**
     * The HttpClient.
     */
    protected final HttpClient httpClient;

    /**
     * The progress listener.
     */
    private final ProgressListener progressListener;

    /**
     * Constructor.
     * 
     * @param httpClient
     *            The HttpClient.
     * @param progressListener
     *            The upload progress listener, or null.
     */
    public HttpClientStack(HttpClient httpClient, ProgressListener progressListener) {
        // progressListener may be null, in which case multipart bodies are sent without progress
        // reports.
        this.httpClient = httpClient;
        this.progressListener = progressListener;
    }

    /**
     * Add multipart body.
     * 
     * @param httpRequest
     *            The http uri request.
     * @param request
     *            The multipart request.
     */
    private void addMultipartBody(HttpEntityEnclosingRequestBase httpRequest, Request<?> request) {
        // Requests that are not MultipartParams get no body here. performRequest sends only
        // MultipartParams requests down this path.
        if (request instanceof MultipartParams) {
            HttpEntity entityToProcess = null;
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            // Browser-compatible mode matches the form posts that web browsers send.
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            // add file uploads
            for (Map.Entry<String, File> entry : ((MultipartParams) request).getFileUploads().entrySet()) {
                // Each file becomes a part named by its map key. FileBody reads the file when the
                // body is written, not at this point.
                builder.addPart(entry.getKey(), new FileBody(entry.getValue()));
            }
            // add string uploads
            ContentType contentType = ContentType.create("text/plain", "UTF-8");
            for (Map.Entry<String, String> entry : ((MultipartParams) request).getStringUploads().entrySet()) {
                try {
                    // A string part that fails to build is logged and left out, and the remaining
                    // parts are still sent.
                    builder.addPart(entry.getKey(), new StringBody(entry.getValue(), contentType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            entityToProcess = builder.build();

            if (progressListener != null) {
                // getContentLength is negative when the size is unknown, and that value is passed
                // to the listener unchanged.
                ProgressHttpEntity progressEntity = new ProgressHttpEntity(entityToProcess, entityToProcess.getContentLength(), progressListener);
                httpRequest.setEntity(progressEntity);
            } else {
                httpRequest.setEntity(entityToProcess);
            }
        }
    }

    /**
     * Adds headers.
     * 
     * @param httpRequest
     *            The http uri request.
     * @param headers
     *            The headers map.
     */
    private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        // setHeader replaces any header with the same name, so a later call wins.
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    /**
     * Create Http uri request.
     * 
     * @param request
     *            The request.
     * @param additionalHeaders
     *            The addtional headers.
     * @return HttpRequest.
     */
    private HttpUriRequest createHttpRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        HttpRequestBase httpRequest = null;

        // Any other method value throws, so only the five cases below are supported.
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST: {
                // Use GET if the body is null, and POST otherwise.
                byte[] postBody = request.getBody();
                // If getBody() returns a body, the request becomes a POST carrying that byte array.
                // Otherwise it is a plain GET.
                if (postBody != null) {
                    httpRequest = new HttpPost(request.getUrl());
                    if (request.getBodyContentType() != null)
                        ((HttpPost) httpRequest).addHeader("Content-Type", request.getBodyContentType());
                    ((HttpPost) httpRequest).setEntity(new ByteArrayEntity(postBody));
                } else {
                    httpRequest = new HttpGet(request.getUrl());
                }
                break;
            }
            case Request.Method.GET:
                httpRequest = new HttpGet(request.getUrl());
                break;
            case Request.Method.POST:
                httpRequest = new HttpPost(request.getUrl());
                // Content-Type is added only when getBodyContentType() is non-null. MultipartRequest returns null,
                // which leaves the multipart entity's own type and boundary in place.
                if (request.getBodyContentType() != null)
                    ((HttpPost) httpRequest).addHeader("Content-Type", request.getBodyContentType());
                addMultipartBody((HttpPost) httpRequest, request);
                break;
            case Request.Method.PUT:
                httpRequest = new HttpPut(request.getUrl());
                if (request.getBodyContentType() != null)
                    ((HttpPut) httpRequest).addHeader("Content-Type", request.getBodyContentType());
                addMultipartBody((HttpPut) httpRequest, request);
                break;
            case Request.Method.DELETE:
                httpRequest = new HttpDelete(request.getUrl());
                break;
            default:
                throw new IllegalStateException("Unknown request method.");
        }

        return httpRequest;
    }

    /**
     * Perform execute request
     * 
     * @param request
     *            The request.
     * @param additionalHeaders
     *            The additional headers.
     * @return The http response.
     */
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);

        // Add headers
        addHeaders(httpRequest, additionalHeaders);
        // request.getHeaders() is applied last, so its values override additionalHeaders entries with the
        // same name.
        addHeaders(httpRequest, request.getHeaders());
        // HttpClient keeps its own cookies, so the session cookies of the app's cookie handler are
        // sent here.
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != null) {
            List<String> cookies = cookieHandler.get(httpRequest.getURI(), new HashMap<String, List<String>>()).get("Cookie");
            if (cookies != null && !cookies.isEmpty()) {
                httpRequest.setHeader("Cookie", TextUtils.join("; ", cookies));
            }
        }

        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();

        // The connect timeout is fixed at 5000 ms. The read timeout comes from request.getTimeoutMs().
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);

        // execute the request.
        return httpClient.execute(httpRequest);
    }

    /**
     * Perform request
     * 
     * @param request
     *            The request.
     * @param additionalHeaders
     *            The additional headers.
     * @return The http response.
     */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Only multipart requests use the HttpClient path, and everything else goes to the parent
        // stack.
        if (!(request instanceof MultipartParams)) {
            return super.performRequest(request, additionalHeaders);
        } else {
            return executeRequest(request, additionalHeaders);
        }
    }
}
