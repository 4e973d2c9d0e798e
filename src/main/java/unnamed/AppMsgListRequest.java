/*
 * Describes a GET call for the user's in-app messages, with the content parsed into
 * AppMsgListContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AppMsgListContent;

/**
 * In-app messages, paged.
 */
public class AppMsgListRequest extends ApiRequest<AppMsgListContent> {
    public AppMsgListRequest() {
        super("api/v2/user/appmsgs", AppMsgListContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
