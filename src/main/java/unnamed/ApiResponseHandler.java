/*
 * Receives Volley's outcome for one ApiRequest, turns it into that request's response object and
 * delivers it. Both paths record the elapsed time under the request's path and stamp the held
 * status code, then call request.onResult and the listener. A response with the Login result code
 * is held back while a token login is attempted. If a login is queued, ResponseRetryCallback later
 * either re-sends the request or reports an error.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestStatisticsUtil;
import com.solmero.lender.DRApplication;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import org.json.JSONException;

final class ApiResponseHandler<T extends JSONDeserializable>
		implements ErrorListener, ResponseListener<String> {
	private ApiRequest<T> request;
	/**
	 * Holds the HTTP status code passed in by VolleyApiRequest.parseNetworkResponse, not a retry
	 * count; it stays 0 if never set.
	 */
	private int retryCount;
	/**
	 * When the request was queued; each reply or error records the call's duration under its path.
	 */
	private final long startTime = SystemClock.elapsedRealtime();
	
	final ImageLoaderProvider owner;
	
	public ApiResponseHandler(ImageLoaderProvider owner, ApiRequest<T> request) {
		
		this.owner = owner;
		this.request = request;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestStatisticsUtil.recordRequest(request.getApiPath(), SystemClock.elapsedRealtime() - startTime);
		APIResponse<T> response = request.createResponse();
		response.setStatusCode(retryCount);
		// 赋值请求的真实异常信息.
		response.setError(error);
		// tryRefreshLogin runs only for Login results; when it queues a login, onResult and the
		// listener are skipped here.
		if (response.getResultCode() != APIResponse.ResultCode.Login || !tryRefreshLogin(response)) {
			request.onResult(response);
			ApiResponseCallback<T> callback = request.getListener();
			if (callback != null)
				callback.onResponse(response);
		}
	}
	
	@Override
	public void onResponse(boolean fromCache, String body) {
		RequestStatisticsUtil.recordRequest(request.getApiPath(), SystemClock.elapsedRealtime() - startTime);
		APIResponse<T> response = request.createResponse();
		response.setStatusCode(retryCount);
		response.setFromCache(fromCache);
		
		// A JSON parse failure is kept as the response's error, and the response is still
		// delivered.
		try {
			response.parseResponse(body);
		}
		catch (JSONException e) {
			response.setError(e);
		}
		
		if (response.getResultCode() != APIResponse.ResultCode.Login || !tryRefreshLogin(response)) {
			request.onResult(response);
			
			ApiResponseCallback<T> callback = request.getListener();
			if (callback != null) {
				callback.onResponse(response);
			}
		}
	}
	
	private boolean tryRefreshLogin(APIResponse<T> resp) {
		// Allows at most three refresh attempts per ApiRequest, because the counter lives on the
		// request and survives re-enqueueing.
		if (request.getRetryCount() < 3) {
			request.setRetryCount(request.getRetryCount() + 1);
			// Any exception while reading the stored credentials makes this return false, so the
			// response is delivered normally.
			try {
				byte[] data = DRApplication.getInstance().getServiceManager().decryptToken(DRApplication.registeredItems);
				String userName = new String(Base64Util.decode(data));
				String userId = UserProfileUtils.getInstance().getLastUserId();

                if (data != null) {
					retryLogin(request, userName, userId);
					return true;
				}
			}
			catch (Exception e) {}
		}
		return false;
	}
	
	private void retryLogin(final ApiRequest<T> request, String username, String userId) {
		ApiRequest loginRequest = new TokenLoginRequest(username,
				userId);

		loginRequest.setListener(new ResponseRetryCallback(this, request));
		owner.enqueue(request.getTag(), loginRequest);
	}
	
	
}
