/*
 * Request to mobile/getNewsAndBanners, sent as POST through the inherited getMethod, with the JSON
 * body flag set.
 */
package unnamed;

import com.solmero.lender.net.api.content.GetNewsAndBannersContent;

public class NewsAndBannersRequest extends ApiRequest<GetNewsAndBannersContent> {
	public NewsAndBannersRequest() {
		super("mobile/getNewsAndBanners", GetNewsAndBannersContent.class);
		setJsonBody(true);
	}
}
