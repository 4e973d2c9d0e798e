package unnamed;

/**
 * A POST whose fields go in the form body (a null value is sent empty); the reply's content is
 * read raw through getContent.
 */
public class FormRequest extends JsonApiRequest {

	public FormRequest(String path) {
		super(path);
	}

	public FormRequest putFormParam(String key, String value) {
		// Stored through putQueryParam. Returns this so calls can be chained.
		putQueryParam(key, value == null ? "" : value);
		return this;
	}
}
