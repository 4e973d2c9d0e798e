/*
 * Builds a parameterless GET request for the system notice at a public path, with the response
 * parsed as SysMsg.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.SysMsg;

/**
 * System notice.
 *
 */
public class NoticeRequest extends ApiRequest<SysMsg> {
    public NoticeRequest() {
        super("nb/api/public/notice", SysMsg.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
