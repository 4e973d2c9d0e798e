/*
 * Listener on the token login that ApiResponseHandler queues for a request that got the Login
 * result. A successful login enqueues that request again under its tag. A failed or null login
 * response becomes an ErrorApiResponse that goes to the original listener only, bypassing its
 * onResult hook.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

class ResponseRetryCallback implements ApiResponseCallback<JSONDeserializable> {
	final ApiResponseHandler handler;

	final ApiRequest request;

	ResponseRetryCallback(ApiResponseHandler handler, ApiRequest request) {
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void onResponse(APIResponse<JSONDeserializable> response) {
		if (response == null || !response.isSuccess()) {
			APIResponse errorResponse = new ErrorApiResponse(this, this.request, response);
			// Copies the error from the response when there is one.
			if (response != null) {
				errorResponse.setError(response.getError());
			}
			if (this.request.getListener() != null) {
				this.request.getListener().onResponse(errorResponse);
				return;
			}
			return;
		}
		this.handler.owner.enqueue(this.request.getTag(), this.request);
	}
}
