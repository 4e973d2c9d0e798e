/*
 * Builds a parameterless GET request for the user's principal profile, parsed into
 * PrincipalProfile; the getMethod override is what makes it a GET.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PrincipalProfile;

/**
 * User's principal information.
 *
 */
public class PrincipalProfileRequest extends ApiRequest<PrincipalProfile> {
    public PrincipalProfileRequest() {
        super("api/v2/user/accountprofile/principalprofile", PrincipalProfile.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
