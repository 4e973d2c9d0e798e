/*
 * Describes one API call before it is sent: a raw URL, path and query parameters, the response
 * class, flags for login, caching and JSON body, a tag and a listener. Each put method stores a
 * string value by key and returns the request, so calls can be chained; a repeated key replaces
 * the earlier value. buildUrl turns this state into the address, and getMethod decides whether the
 * query parameters go into it. createResponse makes the response object that ApiResponseHandler
 * fills and hands to onResult and then to the listener.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class ApiRequest<T extends JSONDeserializable> {
	private Map<String, String> queryParams = new HashMap<String, String>();
	private Map<String, String> pathParams = new HashMap<String, String>();
	private ApiResponseCallback<T> listener;
	private boolean needsLogin;
	/**
	 * Counts the login-refresh attempts ApiResponseHandler makes for this request; it stops once
	 * the count reaches 3.
	 */
	private int retryCount;
	/**
	 * VolleyApiRequest stores the queue tag here, so a retry after login is enqueued under the
	 * same tag.
	 */
	private Object tag;
	private boolean shouldCache = true;
	private String url;
	Class<T> responseClass;
	private boolean jsonBody;

	public ApiRequest(String url, Class<T> clazz) {
		this.url = url;
		responseClass = clazz;
	}

	public ApiRequest<T> putDouble(String key, double value) {
		putQueryParam(key, FormatUtils.doubleToString(value));
		return this;
	}

	public ApiRequest<T> putInt(String key, int value) {
		putQueryParam(key, FormatUtils.longToString(value));
		return this;
	}

	public ApiRequest<T> putLong(String key, long value) {
		putQueryParam(key, FormatUtils.longToString(value));
		return this;
	}

	public ApiRequest<T> putPathParam(String key, String value) {
		pathParams.put(key, value);
		return this;
	}

	public ApiRequest<T> putBoolean(String key, boolean value) {
		putQueryParam(key, FormatUtils.booleanToString(value));
		return this;
	}

	/**
	 * Returning null means no extra headers, and VolleyApiRequest then starts from an empty map.
	 */
	public HashMap<String, String> getHeaders() {
		return null;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * Writes both keys unchanged, without the pageSize default of 20 that
	 * PagedApiRequest.applyPaging applies.
	 */
	public void setPage(int page, int pageSize) {
		putInt("page", page);
		putInt("pageSize", pageSize);
	}

	public void setListener(ApiResponseCallback<T> callback) {
		listener = callback;
	}

	/**
	 * Empty hook that ApiResponseHandler calls with each delivered response, before the listener.
	 */
	public void onResult(APIResponse<T> response) {
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setNeedsLogin(boolean needsLogin) {
		this.needsLogin = needsLogin;
	}

	public boolean getNeedsLogin() {
		return needsLogin;
	}

	public ApiRequest<T> putQueryParam(String key, String value) {
		queryParams.put(key, value);
		return this;
	}

	public int getMethod() {
		// POST sends params through getParams, while GET appends them to the URL in
		// buildUrl.
		return Request.Method.POST;
	}

	public void setShouldCache(boolean shouldCache) {
		this.shouldCache = shouldCache;
	}

	public boolean getShouldCache() {
		return this.shouldCache;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The unresolved path this request was made with, e.g. "api/v2/user/plans/{planId}/quota".
	 */
	public String getApiPath() {
		return url;
	}

	public String getPath() {
		return url;
	}

	public String getClassName() {
		return getClass().getName();
	}

	public void setJsonBody(boolean jsonBody) {
		this.jsonBody = jsonBody;
	}

	/**
	 * Path params are replaced by plain text substitution of their keys. Query params are added
	 * only for GET, in HashMap order.
	 */
	public String buildUrl() {
		String url = getUrl();
		// Keys are matched literally, so a key must include any braces: {"{planId}" -> "7"} turns
		// ".../plans/{planId}/quota" into ".../plans/7/quota".
		for (Entry<String, String> entry: pathParams.entrySet()) {
			url = url.replace(entry.getKey(), entry.getValue());
		}

		// Gives a .json URL a query string up front, so the GET loop below joins parameters with
		// &. For example, data.json with page=2 becomes data.json?1&page=2.
		if (url.endsWith(".json")){
			url = url + "?1";
		}

		if (getMethod() == Request.Method.GET) {
			for (Entry<String, String> entry: queryParams.entrySet()) {
				if (url.contains("?")) {
					url = url + "&" + entry.getKey() + "=" + entry.getValue();
				} else {
					url = url + "?" + entry.getKey() + "=" + entry.getValue();
				}
			}
		}

		return URLChooser.resolveUrl(url);
	}

	public Object getTag() {
		return tag;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public ApiResponseCallback<T> getListener() {
		return listener;
	}

	public Map<String, String> getQueryParams() {
		return queryParams;
	}

	public APIResponse<T> createResponse() {
		return new DefaultApiResponse(this, this);
	}
}
