/*
 * Response for JsonApiRequest whose parseContent delegates to parseJson. That method returns null
 * here, so the content stays null unless a subclass overrides parseJson.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import org.json.JSONObject;

class JsonApiResponse extends APIResponse<JSONDeserializable>
{
	final JsonApiRequest request;
	JsonApiResponse(JsonApiRequest request, ApiRequest req) {
		super(req);
		
		this.request = request;
	}

	@Override
	public Object parseContent(JSONObject jObj) {
		return parseJson(jObj);
	}
	
	protected JSONDeserializable parseJson(JSONObject jObj)
	{
		return null;
	}
}
