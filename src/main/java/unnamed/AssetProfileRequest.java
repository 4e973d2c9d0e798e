/*
 * Describes a GET call to the v2 user assetprofile endpoint, reading the content into an
 * AssetProfile.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AssetProfile;

/**
 * Cash available for withdrawal.
 */
public class AssetProfileRequest extends ApiRequest<AssetProfile> {
    public AssetProfileRequest() {
        super("api/v2/user/assetprofile", AssetProfile.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
