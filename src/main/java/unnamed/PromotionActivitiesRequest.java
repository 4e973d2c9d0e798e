/*
 * Paged GET request to nb/api/public/activities with a referredBy query parameter; it is never
 * cached, whatever setShouldCache was given.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.GetPromotionActiviesContent;

public class PromotionActivitiesRequest extends PagedApiRequest<GetPromotionActiviesContent> {
	public PromotionActivitiesRequest(String referredBy) {
		super("nb/api/public/activities", GetPromotionActiviesContent.class);
		// A null referredBy is stored as is and shows up as referredBy=null in the URL, since
		// buildUrl concatenates the values.
		putQueryParam("referredBy", referredBy);
	}

	@Override
	public boolean getShouldCache() {
		return false;
	}

	@Override
	public int getMethod() {
		return Request.Method.GET;
	}
}
