/*
 * Builds the form request that registers an account through a third-party login.
 */
package unnamed;

/**
 * Register through third party site.
 */
public class ThirdPartyRegisterRequest extends FormRequest {
    public ThirdPartyRegisterRequest() {
        super("api/v2/users/thirdparty/register");
    }

    /**
     * Chains to the path-only constructor, then puts source type, access token, expiry and open id
     * as form fields with no null check; this request names the source field sourceType, while the
     * login request uses source.
     */
    public ThirdPartyRegisterRequest(
            String sourceType, String accessToken, String expiresIn, String openId) {
        this();
        putFormParam("sourceType", sourceType);
        putFormParam("accessToken", accessToken);
        putFormParam("expiresIn", expiresIn);
        putFormParam("openId", openId);
    }
}
