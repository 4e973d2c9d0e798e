package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;

/**
 * The response of a typed request: the content object is read into a new instance of the
 * request's response class, which getData then returns.
 */
class DefaultApiResponse<T extends JSONDeserializable> extends APIResponse<T> {
	final ApiRequest<T> request;

	DefaultApiResponse(ApiRequest<T> request, ApiRequest<T> parser) {
		super(parser);
		this.request = request;
	}

	@Override
	public Object parseContent(JSONObject content) throws JSONException {
		try {
			// The response class needs a no-argument constructor. setAccessible lets it be
			// private.
			Constructor<T> constructor = request.responseClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			T data = constructor.newInstance();
			data.deserialize(content);
			return data;
		} catch (ReflectiveOperationException e) {
			// Reflection failures, including an exception thrown by the constructor, surface as a
			// JSONException naming the class.
			throw new JSONException(request.responseClass.getName() + ": " + e);
		}
	}
}
