/*
 * Adapts an ApiRequest to a Volley text request, with the URL and method fixed at construction.
 * One ApiResponseHandler receives both replies and errors. Headers, form parameters and the cache
 * key are all derived from the wrapped request.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.solmero.lender.DRApplication;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.ServiceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VolleyApiRequest<T extends JSONDeserializable> extends TextRequest {
	private ApiResponseHandler<T> handler;
	private ApiRequest<T> request;
	
	final ImageLoaderProvider owner;
	
	public VolleyApiRequest(ImageLoaderProvider provider, Object tag, ApiRequest<T> request, ApiResponseHandler<T> listener) {
		super(request.getMethod(), request.buildUrl(), listener, listener);
		owner = provider;
		
		handler = listener;
		this.request = request;
		setShouldCache(this.request.getShouldCache());
		// Sets a 60000 ms first timeout and allows at most one retry.
		setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
		setTag(tag);
		// The tag is copied onto the ApiRequest, so ResponseRetryCallback can enqueue it again
		// under the same tag.
		this.request.setTag(tag);
		setNeedsLogin(request.getNeedsLogin());
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		// The handler stamps this code into the response as its status code.
		handler.setRetryCount(response.statusCode);
		return super.parseNetworkResponse(response);
	}
	
	/**
	 * Works out the cache key once per instance and reuses it, so a later login or logout does not
	 * change it. The request itself goes to the URL built in the constructor.
	 */
	private String cachedUrl;
	@Override
	public String getCacheKey() {
		if (cachedUrl != null) return cachedUrl;
		
		if (ServiceContext.getInstance().isLoggedIn()) {
			// When logged in, the key is the URL, then "?user=" and the last user id, then the
			// hash; when logged out, it is the URL and the hash. This way different users do not
			// share cached replies.
			cachedUrl = request.buildUrl() + "?user=" +
					UserProfileUtils.getInstance().getLastUserId() + buildParamString();
		}
		else {
			cachedUrl = request.buildUrl() + buildParamString();
		}
		return cachedUrl;
	}
	
    @Override
    public Map<String, String> getHeaders() {
    	// A map returned by ApiRequest.getHeaders is filled in place; the base class returns null,
    	// so a new map is used.
    	Map<String, String> headerMap = request.getHeaders();
    	if (headerMap == null) {
    		headerMap = new HashMap<String, String>();
		}

		headerMap.put("User-Agent", "Android/" + DeviceInfo.getOsVersion()
				+ " ExampleAppAndroid/" + DeviceInfo.getAppVersion(DRApplication.getInstance()) + " ClientType/" + DeviceInfo.getClientType()
				+ " ChannelId/" + DeviceInfo.getChannelId());
		if (ServiceContext.getInstance().isLoggedIn()) {
			headerMap.put("X-SL-Username", ServiceContext.getAccountId());
		}
		headerMap.put("X-SL-UUID", UuidStore.getUuid());
		headerMap.put("Referer", "https://www.lendapp.example/");
		
		return headerMap;
    }
    
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Returns the live query map, which Volley form-encodes as the body for POST requests.
		return request.getQueryParams();
	}
	
	private String buildParamString() {
		try {
			Map<String,String> params = getParams();
			if (params == null) {
				return "";
			}
			
			// Sorting makes the hash independent of HashMap order: {b=2, a=1} hashes the text
			// "\n---params:a=1 b=2 ".
			List<String> paramKeys = new ArrayList<String>(params.keySet());
			Collections.sort(paramKeys);
			StringBuilder sb = new StringBuilder();
			sb.append("\n---params:");
			for (String k : paramKeys) {
				sb.append(k).append('=').append(params.get(k)).append(' ');
			}
			
			return Md5Util.md5(sb.toString());
		}
		catch (AuthFailureError e) {
			// If the parameters cannot be read, the error is logged and the key falls back to the
			// URL part alone.
			AppLog.logException(e);
		}
		
		return "";
	}
}
