package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.solmero.lender.DRApplication;
import com.solmero.lender.net.JSONDeserializable;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Holds the app's request queue (disk cache in cacheDir/volley) and its image loader (10 MB
 * bitmap cache). API requests go out as VolleyApiRequests whose ApiResponseHandler builds the
 * APIResponse; requests are tagged by their owner so that it can cancel them.
 */
public class ImageLoaderProvider {
	private static ImageLoaderProvider instance;

	private final SSLContext sslContext;
	private final RequestQueue requestQueue;
	private final ImageLoader loader;

	/**
	 * Built lazily on the first call from the application instance; synchronized so concurrent
	 * first calls still create only one queue and loader.
	 */
	public static synchronized ImageLoaderProvider getInstance() {
		if (instance == null) {
			instance = new ImageLoaderProvider(DRApplication.getInstance());
		}
		return instance;
	}

	private ImageLoaderProvider(Context context) {
		try {
			// Failing to create or set up the TLS context cannot be recovered here, so it is
			// rethrown unchecked and construction fails.
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[] { new PlatformTrustManager(this) }, null);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		// HurlStack gets no URL rewriter and this context's socket factory, so every queued
		// request uses it for HTTPS.
		requestQueue = Volley.newRequestQueue(context, new HurlStack(null, sslContext.getSocketFactory()));
		loader = new ImageLoader(requestQueue, new BitmapCache());
	}

	public ImageLoader getLoader() {
		return loader;
	}

	public <T extends JSONDeserializable> void enqueue(Object tag, ApiRequest<T> request) {
		// The tag given here is what submit(Object) must receive to cancel this request.
		requestQueue.add(new VolleyApiRequest<T>(this, tag, request, new ApiResponseHandler<T>(this, request)));
	}

	/**
	 * Cancels every request sent for the owner, which is the tag it sent them with.
	 */
	public void submit(Object owner) {
		requestQueue.cancelAll(owner);
	}

	/**
	 * A separate queue whose multipart requests go through HttpClient and report upload progress.
	 */
	public RequestQueue newRequestQueue(ProgressListener progressListener) {
		return Volley.newRequestQueue(DRApplication.getInstance(), new HttpClientStack(newHttpClient(), progressListener));
	}

	/**
	 * HTTPS reuses the main queue's SSL context; the thread-safe connection manager lets several
	 * threads share this one client.
	 */
	private HttpClient newHttpClient() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			registry.register(new Scheme("https", new TlsSocketFactory(sslContext), 443));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		BasicHttpParams params = new BasicHttpParams();
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}
}
