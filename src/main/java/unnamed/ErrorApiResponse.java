/*
 * Failed response given to a request's listener when the token login made for it does not succeed.
 * It never reports success and parses no content. It passes through the wrapped response's
 * NoConnection or Timeout code, and reports TokenIsExpired in every other case, including a null
 * response.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;

import org.json.JSONObject;

 class ErrorApiResponse extends APIResponse {
	final ResponseRetryCallback callback;
	final APIResponse response;

	ErrorApiResponse(ResponseRetryCallback callback, ApiRequest request, APIResponse response) {
		super(request);
		this.callback = callback;
		this.response = response;
	}

	@Override
	public Object parseContent(JSONObject jSONObject) {
		return null;
	}

	@Override
	public boolean isSuccess() {
		return false;
	}

	@Override
	public ResultCode getResultCode() {
		if (this.response != null && (this.response.getResultCode() == ResultCode.NoConnection || this.response.getResultCode() == ResultCode.Timeout)) {
			return this.response.getResultCode();
		}
		return ResultCode.TokenIsExpired;
	}
}
