/*
 * Builds a GET request for survey banners at a public path; the type filter is written into the
 * path string itself rather than added with putQueryParam.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.Survey;

/**
 * Survey banner.
 */
public class SurveyBannerRequest extends ApiRequest<Survey> {
    public SurveyBannerRequest() {
        super("nb/api/public/banners?type=survey", Survey.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
