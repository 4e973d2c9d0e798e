/*
 * Builds a request that marks one in-app message read, parsed into AppMsgReadMsg.
 */
package unnamed;

import com.solmero.lender.net.api_v2.content.AppMsgReadMsg;

/**
 * Marks one in-app message read.
 */
public class ReadMsgRequest extends ApiRequest<AppMsgReadMsg> {
    public ReadMsgRequest(long msgId) {
        super("api/v2/user/appmsgs/{msgId}/read", AppMsgReadMsg.class);
        // The message id becomes decimal text under the {msgId} token; the method is ApiRequest's
        // default.
        putPathParam("{msgId}", msgId + "");
    }
}
