/*
 * Describes a GET call to the v2 user account API's assetprofile endpoint; its response content is
 * parsed into an AccountAssetProfile.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AccountAssetProfile;

/**
 * Breakdown of the account's assets.
 */
public class AccountAssetProfileRequest extends ApiRequest<AccountAssetProfile> {
    public AccountAssetProfileRequest() {
        super("api/v2/user/accountprofile/assetprofile", AccountAssetProfile.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
