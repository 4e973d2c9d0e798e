/*
 * Request typed only as JSONDeserializable, whose responses are JsonApiResponse objects instead of
 * DefaultApiResponse.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

public class JsonApiRequest extends ApiRequest<JSONDeserializable> {

	public JsonApiRequest(String url) {
		super(url, JSONDeserializable.class);
	}
	
	@Override
	public APIResponse<JSONDeserializable> createResponse() {
		return new JsonApiResponse(this, this);
	}
}
