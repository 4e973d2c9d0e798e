/*
 * Receives the finished APIResponse for one request, whether it succeeded or failed.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

public interface ApiResponseCallback<T extends JSONDeserializable> {

	void onResponse(APIResponse<T> response);
}
