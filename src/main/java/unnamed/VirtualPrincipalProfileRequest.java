/*
 * Builds a parameterless GET request for the user's virtual principal profile, parsed into
 * VirtualPrincipalContent; the getMethod override is what makes it a GET.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.VirtualPrincipalContent;

/**
 * Experience gold.
 */
public class VirtualPrincipalProfileRequest extends ApiRequest<VirtualPrincipalContent> {
    public VirtualPrincipalProfileRequest() {
        super("api/v2/user/accountprofile/virtualprincipalprofile", VirtualPrincipalContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
