/*
 * GET request for the latest app version, with the answer parsed into UpgradeInfoContent. Its path
 * is returned by a public static method, usable without an instance.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;

/**
 * The latest app version.
 */
public class UpgradeInfoRequest extends ApiRequest<UpgradeInfoContent> {
    public UpgradeInfoRequest() {
        super(getVersionPath(), UpgradeInfoContent.class);
    }

    public static String getVersionPath() {
        return "nb/api/public/version";
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
