/*
 * Builds a request that logs in through a third-party account and, on success, marks session
 * activity before the usual result handling.
 */
package unnamed;

import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.ThirdPartyLoginContent;

/**
 * Third party login.
 */
public class ThirdPartyLoginRequest extends ApiRequest<ThirdPartyLoginContent> {
    public ThirdPartyLoginRequest() {
        super("api/v2/users/login/thirdparty", ThirdPartyLoginContent.class);
    }

    /**
     * Chains to the path-only constructor, then adds all four values as query parameters, not form
     * fields, with no null check.
     */
    public ThirdPartyLoginRequest(
            String source, String accessToken, String expiresIn, String openId) {
        this();
        putQueryParam("source", source);
        putQueryParam("accessToken", accessToken);
        putQueryParam("expiresIn", expiresIn);
        putQueryParam("openId", openId);
    }

    @Override
    public void onResult(APIResponse<ThirdPartyLoginContent> result) {
        // A null or unsuccessful result skips markActivity; super.onResult runs in every case,
        // after the mark when there is one.
        if (result != null && result.isSuccess()) {
            ServiceContext.markActivity();
        }
        super.onResult(result);
    }
}
