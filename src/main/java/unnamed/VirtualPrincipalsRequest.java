/*
 * Builds a paged GET request for virtual principals, asking for either previous or current ones.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.ExperienceGoldContent;

public class VirtualPrincipalsRequest extends PagedApiRequest<ExperienceGoldContent> {
    /**
     * A public, mutable static path; any change to it applies to every request built afterwards.
     */
    public static String URL = "api/v2/user/accountprofile/virtualprincipals";

    public VirtualPrincipalsRequest(boolean isPrevious) {
        super(URL, ExperienceGoldContent.class);
        // isPrevious true sends queryType PREVIOUS and false sends CURRENT, so each request
        // carries exactly one of the two.
        if (isPrevious) {
            putQueryParam("queryType", "PREVIOUS");
        } else {
            putQueryParam("queryType", "CURRENT");
        }
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
