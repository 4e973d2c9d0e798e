package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AccessTokenContent;

/**
 * The access token used for a later token login.
 */
public class AccessTokenRequest extends ApiRequest<AccessTokenContent> {
    public AccessTokenRequest() {
        super("api/v2/user/profile/accesstoken", AccessTokenContent.class);
    }

    /**
     * Overrides the method so this token fetch goes out as a GET.
     */
    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
