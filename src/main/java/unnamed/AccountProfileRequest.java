/*
 * Describes a GET call for the account overview, with the response content parsed into an
 * AccountProfile instance.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AccountProfile;

/**
 * Account overview.
 */
public class AccountProfileRequest extends ApiRequest<AccountProfile> {
    public AccountProfileRequest() {
        super("api/v2/user/accountprofile", AccountProfile.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
