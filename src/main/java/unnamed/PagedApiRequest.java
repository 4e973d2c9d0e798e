/*
 * Request that carries paging query parameters; the constructor sets the JSON body flag and puts
 * page=0 and pageSize=1.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;

public class PagedApiRequest<T extends JSONDeserializable> extends ApiRequest<T> {

	public PagedApiRequest(String url, Class<T> responseClass) {
		super(url, responseClass);
		setJsonBody(true);
		applyPaging(0, 0, 1);
	}

	/**
	 * Zero or negative arguments add nothing, and keys from earlier calls stay. For example, (0,
	 * 2, 0) puts page=2 and pageSize=20, while (5, 0, 0) puts only startindex=5.
	 */
	public ApiRequest<T> applyPaging(int startIndex, int page, int pageSize) {

		if (startIndex > 0) {
			putInt("startindex", startIndex);
		}

		if (page > 0) {
			putInt("page", page);
			if (pageSize == 0) {
				pageSize = 20;
			}
			putInt("pageSize", pageSize);
		} else {
			if (pageSize > 0) {
				putInt("page", 0);
				putInt("pageSize", pageSize);
			}
		}

		return this;
	}
}
