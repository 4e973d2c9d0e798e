/*
 * Describes a GET call to the public banners path under nb, reading the content into
 * BannersContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.BannersContent;

/**
 * Home banners.
 */
public class BannersRequest extends ApiRequest<BannersContent> {
    public BannersRequest() {
        super("nb/api/public/banners", BannersContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
