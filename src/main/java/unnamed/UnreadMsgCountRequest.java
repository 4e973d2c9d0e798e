/*
 * GET request for the number of unread in-app messages, with the answer parsed into
 * AppMsgUnreadCount; it takes no parameters.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.AppMsgUnreadCount;

/**
 * Number of unread in-app messages.
 */
public class UnreadMsgCountRequest extends ApiRequest<AppMsgUnreadCount> {
    public UnreadMsgCountRequest() {
        super("api/v2/user/appmsgs/unread", AppMsgUnreadCount.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
